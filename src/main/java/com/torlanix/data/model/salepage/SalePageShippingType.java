/*
 * Holds one shipping option, a type code string and its display text, and passes both through a
 * Parcel as two strings in a fixed order.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shipping option of a sale page.
 */
public class SalePageShippingType implements Parcelable {
    public String ShippingProfileTypeDef;
    public String DisplayString;

    public SalePageShippingType() {
    }

    /**
     * Reads the type code before the display text, matching writeToParcel; swapping the order on
     * one side swaps the two values without any error.
     */
    protected SalePageShippingType(Parcel in) {
        this.ShippingProfileTypeDef = in.readString();
        this.DisplayString = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ShippingProfileTypeDef);
        dest.writeString(this.DisplayString);
    }

    public static final Parcelable.Creator<SalePageShippingType> CREATOR = new Parcelable.Creator<SalePageShippingType>() {
        @Override
        public SalePageShippingType createFromParcel(Parcel source) {
            return new SalePageShippingType(source);
        }

        @Override
        public SalePageShippingType[] newArray(int size) {
            return new SalePageShippingType[size];
        }
    };
}
