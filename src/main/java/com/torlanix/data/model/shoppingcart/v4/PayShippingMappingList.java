package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the cart's "PayShippingMappingList" (which payment goes with which shipping). The
 * app only carries the list along with the cart; no field is read.
 */
public class PayShippingMappingList implements Parcelable {

    public PayShippingMappingList() {
    }

    /**
     * Nothing is read, matching writeToParcel. The JSON keys of an entry are dropped because the
     * class declares no fields.
     */
    protected PayShippingMappingList(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so a round trip yields a blank entry. Only the list length survives.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<PayShippingMappingList> CREATOR = new Parcelable.Creator<PayShippingMappingList>() {
        @Override
        public PayShippingMappingList createFromParcel(Parcel source) {
            return new PayShippingMappingList(source);
        }

        @Override
        public PayShippingMappingList[] newArray(int size) {
            return new PayShippingMappingList[size];
        }
    };
}
