/*
 * Holds contact details for phone and online customer service, each with an extension or code and
 * a time-data string, filled by Gson from the keys named in @SerializedName and read only through
 * getters. Every field carries @Expose, so a Gson built to skip unexposed fields still maps all
 * six. The same six strings are parceled in declaration order.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopCustomerServiceData implements Parcelable{

    /**
     * Filled from the JSON key PhoneCRM; if the key is absent the field stays null.
     */
    @Expose
    @SerializedName("PhoneCRM")
    private String phoneCRM;

    @Expose
    @SerializedName("PhoneCRMExt")
    private String phoneCRMExt;

    @Expose
    @SerializedName("PhoneCRMTimeData")
    private String phoneCRMTimeData;

    @Expose
    @SerializedName("OnlineCRM")
    private String onlineCRM;

    @Expose
    @SerializedName("OnlineCRMCode")
    private String onlineCRMCode;

    @Expose
    @SerializedName("OnlineCRMTimeData")
    private String onlineCRMTimeData;



    public String getPhoneCRM() {
        return phoneCRM;
    }

    public String getPhoneCRMExt() {
        return phoneCRMExt;
    }

    public String getPhoneCRMTimeData() {
        return phoneCRMTimeData;
    }

    public String getOnlineCRM() {
        return onlineCRM;
    }

    public String getOnlineCRMCode() {
        return onlineCRMCode;
    }

    public String getOnlineCRMTimeData() {
        return onlineCRMTimeData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six strings are written in declaration order and the Parcel constructor reads them
        // back in that same order; a new field has to be added at the same position in both.
        dest.writeString(this.phoneCRM);
        dest.writeString(this.phoneCRMExt);
        dest.writeString(this.phoneCRMTimeData);
        dest.writeString(this.onlineCRM);
        dest.writeString(this.onlineCRMCode);
        dest.writeString(this.onlineCRMTimeData);
    }

    /**
     * No-argument constructor for building the object without a Parcel, as Gson does before it
     * sets the fields.
     */
    public ShopCustomerServiceData() {
    }

    protected ShopCustomerServiceData(Parcel in) {
        this.phoneCRM = in.readString();
        this.phoneCRMExt = in.readString();
        this.phoneCRMTimeData = in.readString();
        this.onlineCRM = in.readString();
        this.onlineCRMCode = in.readString();
        this.onlineCRMTimeData = in.readString();
    }

    public static final Parcelable.Creator<ShopCustomerServiceData> CREATOR = new Parcelable.Creator<ShopCustomerServiceData>() {
        @Override
        public ShopCustomerServiceData createFromParcel(Parcel source) {
            return new ShopCustomerServiceData(source);
        }

        @Override
        public ShopCustomerServiceData[] newArray(int size) {
            return new ShopCustomerServiceData[size];
        }
    };
}
