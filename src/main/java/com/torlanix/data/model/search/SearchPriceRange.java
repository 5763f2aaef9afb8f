/*
 * A minimum and maximum price held as two doubles, written to and read from a Parcel in the order
 * Min then Max.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchPriceRange implements Parcelable {

    public SearchPriceRange() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.Min);
        dest.writeDouble(this.Max);
    }

    /**
     * Reads Min before Max to match writeToParcel; swapping them would swap the bounds with no
     * error.
     */
    protected SearchPriceRange(Parcel in) {
        this.Min = in.readDouble();
        this.Max = in.readDouble();
    }

    public static final Parcelable.Creator<SearchPriceRange> CREATOR
            = new Parcelable.Creator<SearchPriceRange>() {

        @Override
        public SearchPriceRange createFromParcel(Parcel source) {
            return new SearchPriceRange(source);
        }

        @Override
        public SearchPriceRange[] newArray(int size) {
            return new SearchPriceRange[size];
        }
    };

    /**
     * Primitive doubles, so a new object starts with both bounds at 0.0.
     */
    public double Min;
    public double Max;
}
