/*
 * Groups cart items under one temperature type code as Gson reads them, together with the group's
 * total payment from the server. The three fields travel through a Parcel in a fixed order, and
 * each item is rebuilt by SalePageList's CREATOR.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cart items shipped at one temperature, with their total payment.
 */
public class SalePageGroupList implements Parcelable {

    @Expose
    @SerializedName("TemperatureTypeDef")
    private String temperatureTypeDef;

    /**
     * The total is taken from the JSON; nothing here sums the items' payments, and
     * SalePageList.setQty does not update it.
     */
    @Expose
    @SerializedName("TotalPayment")
    private Double totalPayment;

    @Expose
    @SerializedName("SalePageList")
    private List<SalePageList> salePageList;

    public SalePageGroupList() {
    }

    protected SalePageGroupList(Parcel in) {
        temperatureTypeDef = in.readString();
        totalPayment = (Double) in.readValue(Double.class.getClassLoader());
        // This is null when the list was written as null; otherwise it is a new list of new items.
        salePageList = in.createTypedArrayList(SalePageList.CREATOR);
    }

    public String getTemperatureTypeDef() {
        return temperatureTypeDef;
    }

    public Double getTotalPayment() {
        return totalPayment;
    }

    public List<SalePageList> getSalePageList() {
        return salePageList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(temperatureTypeDef);
        dest.writeValue(totalPayment);
        dest.writeTypedList(salePageList);
    }

    public static final Parcelable.Creator<SalePageGroupList> CREATOR = new Parcelable.Creator<SalePageGroupList>() {
        @Override
        public SalePageGroupList createFromParcel(Parcel source) {
            return new SalePageGroupList(source);
        }

        @Override
        public SalePageGroupList[] newArray(int size) {
            return new SalePageGroupList[size];
        }
    };
}
