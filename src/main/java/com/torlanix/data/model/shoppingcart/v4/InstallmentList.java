package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An installment plan entry of the cart's "InstallmentList". The cart only keeps and parcels the
 * entries; no screen reads their fields.
 */
public class InstallmentList implements Parcelable {

    public InstallmentList() {
    }

    /**
     * Reads nothing, matching writeToParcel, which writes nothing. A field added later must be
     * read here and written there in the same order.
     */
    protected InstallmentList(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<InstallmentList> CREATOR = new Parcelable.Creator<InstallmentList>() {
        @Override
        public InstallmentList createFromParcel(Parcel source) {
            return new InstallmentList(source);
        }

        @Override
        public InstallmentList[] newArray(int size) {
            return new InstallmentList[size];
        }
    };
}
