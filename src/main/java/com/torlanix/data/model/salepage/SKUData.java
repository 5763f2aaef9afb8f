/*
 * Holds one SKU dimension's title and its list of SKUProperty options in public fields, and passes
 * them as a Parcelable. writeToParcel writes the title, then the typed list. The Parcel
 * constructor reads them back in that order, using SKUProperty.CREATOR for each option.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One SKU dimension (for example colour or size) with its options.
 */
public class SKUData implements Parcelable {
    public String Title;
    public ArrayList<SKUProperty> PropertyList;

    public SKUData() {
    }

    protected SKUData(Parcel in) {
        this.Title = in.readString();
        // A null PropertyList survives the trip as null, not as an empty list.
        this.PropertyList = in.createTypedArrayList(SKUProperty.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Title);
        dest.writeTypedList(this.PropertyList);
    }

    public static final Parcelable.Creator<SKUData> CREATOR = new Parcelable.Creator<SKUData>() {
        @Override
        public SKUData createFromParcel(Parcel source) {
            return new SKUData(source);
        }

        @Override
        public SKUData[] newArray(int size) {
            return new SKUData[size];
        }
    };
}
