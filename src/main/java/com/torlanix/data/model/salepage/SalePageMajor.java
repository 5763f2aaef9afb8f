/*
 * Holds the main product's SKU list and shipping schedule and passes them through a Parcel. Which
 * of ShippingDate, ShippingEndDate and ShippingWaitingDays matters depends on ShippingTypeDef, but
 * all five fields are written and read every time, so unused ones still cross the Parcel.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

import java.util.ArrayList;

/**
 * Main product of a sale page: its SKU dimensions and shipping schedule.
 * ShippingTypeDef: 1 normal, 2 ship after ShippingDate, 3 ship within ShippingWaitingDays,
 * 4 by appointment, 5 ship between ShippingDate and ShippingEndDate.
 */
public class SalePageMajor implements Parcelable {
    public ArrayList<SKUData> SKUList;
    public int ShippingTypeDef;
    public TorlanixDate ShippingDate;
    public TorlanixDate ShippingEndDate;
    public int ShippingWaitingDays;

    public SalePageMajor() {
    }

    /**
     * Read order must match writeToParcel: the typed SKU list, the type int, the two dates, then
     * the waiting days.
     */
    protected SalePageMajor(Parcel in) {
        this.SKUList = in.createTypedArrayList(SKUData.CREATOR);
        this.ShippingTypeDef = in.readInt();
        // readParcelable returns null for a date written as null, so a page with no dates comes
        // back with both dates null.
        this.ShippingDate = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.ShippingEndDate = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.ShippingWaitingDays = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.SKUList);
        dest.writeInt(this.ShippingTypeDef);
        dest.writeParcelable(this.ShippingDate, flags);
        dest.writeParcelable(this.ShippingEndDate, flags);
        dest.writeInt(this.ShippingWaitingDays);
    }

    public static final Parcelable.Creator<SalePageMajor> CREATOR = new Parcelable.Creator<SalePageMajor>() {
        @Override
        public SalePageMajor createFromParcel(Parcel source) {
            return new SalePageMajor(source);
        }

        @Override
        public SalePageMajor[] newArray(int size) {
            return new SalePageMajor[size];
        }
    };
}
