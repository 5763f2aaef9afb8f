/*
 * Holds one SKU option as two public strings, a display name and a property name set, and carries
 * them through a Parcel. Both are written and read in the order Name, then PropertyNameSet.
 * SKUData rebuilds its options through the CREATOR here.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One option of a SKU dimension: its display name and the property key it stands for.
 */
public class SKUProperty implements Parcelable {
    public String Name;
    public String PropertyNameSet;

    public SKUProperty() {
    }

    /**
     * Both fields are strings, so swapping these two reads would silently exchange Name and
     * PropertyNameSet.
     */
    protected SKUProperty(Parcel in) {
        this.Name = in.readString();
        this.PropertyNameSet = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Name);
        dest.writeString(this.PropertyNameSet);
    }

    public static final Parcelable.Creator<SKUProperty> CREATOR = new Parcelable.Creator<SKUProperty>() {
        @Override
        public SKUProperty createFromParcel(Parcel source) {
            return new SKUProperty(source);
        }

        @Override
        public SKUProperty[] newArray(int size) {
            return new SKUProperty[size];
        }
    };
}
