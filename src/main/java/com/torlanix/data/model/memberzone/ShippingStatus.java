/*
 * Public-field reply model that carries a ShippingStatusData body and can be parcelled.
 * writeToParcel writes ReturnCode, Message and then Data as a nested Parcelable, and the parcel
 * constructor reads them back in that order.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reply of the shipping status call.
 */
public class ShippingStatus implements Parcelable {

    public String ReturnCode;
    public String Message;
    public ShippingStatusData Data;

    public ShippingStatus() {
    }

    protected ShippingStatus(Parcel in) {
        ReturnCode = in.readString();
        Message = in.readString();
        // Uses ShippingStatusData's class loader to locate its CREATOR; a null Data round-trips as
        // null.
        Data = in.readParcelable(ShippingStatusData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ReturnCode);
        dest.writeString(Message);
        dest.writeParcelable(Data, flags);
    }

    public static final Creator<ShippingStatus> CREATOR = new Creator<ShippingStatus>() {
        @Override
        public ShippingStatus createFromParcel(Parcel in) {
            return new ShippingStatus(in);
        }

        @Override
        public ShippingStatus[] newArray(int size) {
            return new ShippingStatus[size];
        }
    };
}
