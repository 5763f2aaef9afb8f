/*
 * Wraps a pay and shipping type response made of a return code, a PayAndShippingList payload and a
 * message. The payload is written with writeParcelable. The reader restores it with
 * PayAndShippingList's class loader, and that class in turn rebuilds both of its lists.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopPayTypeAndShippingTypeList implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // Forwards flags to the nested list object's writeToParcel.
        dest.writeParcelable(this.Data, flags);
        dest.writeString(this.Message);
    }

    public ShopPayTypeAndShippingTypeList() {
    }

    protected ShopPayTypeAndShippingTypeList(Parcel in) {
        this.ReturnCode = in.readString();
        // Read second to match the write order; the class loader must be able to see
        // PayAndShippingList for readParcelable to resolve the stored class name.
        this.Data = in.readParcelable(PayAndShippingList.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Parcelable.Creator<ShopPayTypeAndShippingTypeList> CREATOR
            = new Parcelable.Creator<ShopPayTypeAndShippingTypeList>() {

        @Override
        public ShopPayTypeAndShippingTypeList createFromParcel(Parcel source) {
            return new ShopPayTypeAndShippingTypeList(source);
        }

        @Override
        public ShopPayTypeAndShippingTypeList[] newArray(int size) {
            return new ShopPayTypeAndShippingTypeList[size];
        }
    };

    public String ReturnCode;
    /**
     * The payload; its pay and shipping type lists are public fields on PayAndShippingList.
     */
    public PayAndShippingList Data;
    public String Message;
}
