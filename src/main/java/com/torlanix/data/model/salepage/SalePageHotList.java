/*
 * Holds a response whose data is a list of groups, each group a list of SalePageShort, and passes
 * it through a Parcel. Parcel has no single call for a list of lists, so writeToParcel writes the
 * group count and then each group as a typed list, and the Parcel constructor reads them back in
 * that order.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Hot sale pages of a category, as groups of sale pages.
 */
public class SalePageHotList implements Parcelable {
    public String ReturnCode;
    public String Message;
    @SerializedName("Data")
    public ArrayList<ArrayList<SalePageShort>> data;

    public SalePageHotList() {
    }

    /**
     * Reads the group count (-1 for a null list), then each group as a typed list.
     */
    protected SalePageHotList(Parcel in) {
        this.ReturnCode = in.readString();
        this.Message = in.readString();
        // Example: two groups of 3 and 0 items are written as 2, then the first group, then the
        // empty one, and the loop rebuilds 2 lists. A count of -1 leaves data null.
        int size = in.readInt();
        if (size >= 0) {
            this.data = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                this.data.add(in.createTypedArrayList(SalePageShort.CREATOR));
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        dest.writeString(this.Message);
        if (this.data == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(this.data.size());
            for (ArrayList<SalePageShort> group : this.data) {
                // A null group is written by writeTypedList as a null list, and
                // createTypedArrayList returns null for it, so the group stays null after the
                // round trip.
                dest.writeTypedList(group);
            }
        }
    }

    public static final Parcelable.Creator<SalePageHotList> CREATOR = new Parcelable.Creator<SalePageHotList>() {
        @Override
        public SalePageHotList createFromParcel(Parcel source) {
            return new SalePageHotList(source);
        }

        @Override
        public SalePageHotList[] newArray(int size) {
            return new SalePageHotList[size];
        }
    };
}
