/*
 * Wraps a single path string so that a sale page's buyer list link can pass through a Parcel.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Link to the buyer list of a sale page; Path is relative to the app origin.
 */
public class TradesOrderListUri implements Parcelable {
    public String Path;

    public TradesOrderListUri() {
    }

    /**
     * Reads back the one string writeToParcel wrote; a null Path stays null, so building a full
     * link from it needs a null check.
     */
    protected TradesOrderListUri(Parcel in) {
        this.Path = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Path);
    }

    public static final Parcelable.Creator<TradesOrderListUri> CREATOR = new Parcelable.Creator<TradesOrderListUri>() {
        @Override
        public TradesOrderListUri createFromParcel(Parcel source) {
            return new TradesOrderListUri(source);
        }

        @Override
        public TradesOrderListUri[] newArray(int size) {
            return new TradesOrderListUri[size];
        }
    };
}
