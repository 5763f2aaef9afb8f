/*
 * Holds a sale page response, made of a return code, a data object and a message, which Gson fills
 * from the @Expose fields under their serialized names. The three fields go through a Parcel with
 * writeValue, and the CREATOR reads them back in the same order. Its helpers guard against a null
 * data object. The package-private setters let SalePageV2 push real-time status and prices into
 * data.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.salepage.SalePageGift;

import java.util.ArrayList;
import java.util.List;

public class SalePageV2Info implements Parcelable {

    @Expose
    @SerializedName("ReturnCode")
    private String returnCode;
    @Expose
    @SerializedName("Data")
    private Data data;
    @Expose
    @SerializedName("Message")
    private String message;

    public Data getData() {
        return data;
    }

    /**
     * Builds the object through the no-argument constructor and assigns the fields directly; reads
     * must stay in the order returnCode, data, message to match writeToParcel.
     */
    public static final Creator<SalePageV2Info> CREATOR = new Creator<SalePageV2Info>() {
        @Override
        public SalePageV2Info createFromParcel(Parcel in) {
            SalePageV2Info v2Info = new SalePageV2Info();
            v2Info.returnCode = (String) in.readValue(String.class.getClassLoader());
            v2Info.data = (Data) in.readValue(Data.class.getClassLoader());
            v2Info.message = (String) in.readValue(String.class.getClassLoader());
            return v2Info;
        }

        @Override
        public SalePageV2Info[] newArray(int size) {
            return new SalePageV2Info[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(returnCode);
        dest.writeValue(data);
        dest.writeValue(message);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A fresh empty list when data is null, otherwise whatever data returns.
     */
    public List<SalePageGift> getSalePageGiftList() {
        if (data != null) {
            return data.getSalePageGiftList();
        }
        return new ArrayList<>();
    }

    /**
     * The URI's Path field, or "" when data or its trades order list URI is missing.
     */
    public String getBuyerListUrl() {
        if (data != null && data.getTradesOrderListUri() != null) {
            return data.getTradesOrderListUri().Path;
        }
        return "";
    }

    /**
     * Package-private, so only code in this package such as SalePageV2.syncWithRealTimeData can
     * change data; a no-op when data is null, as are the two setters below.
     */
    void setStatusDef(String statusDef) {
        if (data != null) {
            data.setStatusDef(statusDef);
        }
    }

    void setPrice(Double price) {
        if (data != null) {
            data.setPrice(price);
        }
    }

    void setSuggestPrice(Double price) {
        if (data != null) {
            data.setSuggestPrice(price);
        }
    }
}
