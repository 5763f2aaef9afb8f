/*
 * A pair of strings, a type code and its description, that goes through a Parcel as two strings in
 * the order TypeDef then TypeDefDesc.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public class PayAndShippingType implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.TypeDef);
        dest.writeString(this.TypeDefDesc);
    }

    public PayAndShippingType() {
    }

    /**
     * Reads in the same order writeToParcel writes; writeString and readString carry null, so
     * either field may come back null.
     */
    protected PayAndShippingType(Parcel in) {
        this.TypeDef = in.readString();
        this.TypeDefDesc = in.readString();
    }

    public static final Parcelable.Creator<PayAndShippingType> CREATOR = new Parcelable.Creator<PayAndShippingType>() {
        @Override
        public PayAndShippingType createFromParcel(Parcel source) {
            return new PayAndShippingType(source);
        }

        @Override
        public PayAndShippingType[] newArray(int size) {
            return new PayAndShippingType[size];
        }
    };

    /**
     * Public with no getters; callers read and set both fields directly.
     */
    public String TypeDef;
    public String TypeDefDesc;
}
