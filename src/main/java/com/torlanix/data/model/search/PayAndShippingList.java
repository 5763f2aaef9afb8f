/*
 * Carries two lists of pay and shipping types, with no logic beyond Parcelable. writeToParcel
 * writes them with writeList, pay list first, and the Parcel constructor reads them back in that
 * order. Reading always allocates fresh ArrayLists before filling them, so a rebuilt object has
 * non-null list fields.
 */
package com.torlanix.data.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PayAndShippingList implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.PayTypeList);
        dest.writeList(this.ShippingTypeList);
    }

    public PayAndShippingList() {
    }

    /**
     * Each list is filled using PayAndShippingType's class loader so its items can be restored;
     * the read order must match writeToParcel.
     */
    protected PayAndShippingList(Parcel in) {
        this.PayTypeList = new ArrayList<>();
        in.readList(this.PayTypeList, PayAndShippingType.class.getClassLoader());
        this.ShippingTypeList = new ArrayList<>();
        in.readList(this.ShippingTypeList, PayAndShippingType.class.getClassLoader());
    }

    public static final Parcelable.Creator<PayAndShippingList> CREATOR = new Parcelable.Creator<PayAndShippingList>() {
        @Override
        public PayAndShippingList createFromParcel(Parcel source) {
            return new PayAndShippingList(source);
        }

        @Override
        public PayAndShippingList[] newArray(int size) {
            return new PayAndShippingList[size];
        }
    };

    /**
     * Public fields with no getters; callers read and assign them directly.
     */
    public ArrayList<PayAndShippingType> PayTypeList;
    public ArrayList<PayAndShippingType> ShippingTypeList;
}
