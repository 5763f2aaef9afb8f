/*
 * Groups three nested sections of shop information, the introduction, the shopping notice and
 * customer service, each deserialized by Gson from its own JSON key and parceled as a nested
 * Parcelable. ShopInformation keeps one of these as its data, so parceling a ShopInformation
 * passes down through this class to each of the three section classes.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopInformationData implements Parcelable{

    @Expose
    @SerializedName("ShopIntroduceData")
    private ShopIntroduceData shopIntroduceData;

    @Expose
    @SerializedName("ShopShoppingNoticeData")
    private ShopShoppingNoticeData shopShoppingNoticeData;

    @Expose
    @SerializedName("ShopCustomerServiceData")
    private ShopCustomerServiceData shopCustomerServiceData;

    public ShopInformationData() {
    }

    public ShopIntroduceData getShopIntroduceData() {
        return shopIntroduceData;
    }

    public ShopShoppingNoticeData getShopShoppingNoticeData() {
        return shopShoppingNoticeData;
    }

    public ShopCustomerServiceData getShopCustomerServiceData() {
        return shopCustomerServiceData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeParcelable records the object's class name ahead of its fields so the reader
        // can pick the matching CREATOR; a null section is written as a null marker.
        dest.writeParcelable(this.shopIntroduceData, flags);
        dest.writeParcelable(this.shopShoppingNoticeData, flags);
        dest.writeParcelable(this.shopCustomerServiceData, flags);
    }

    protected ShopInformationData(Parcel in) {
        // Reads in the same order as writeToParcel, introduction, notice and then customer
        // service, passing each class's own loader so its CREATOR resolves.
        this.shopIntroduceData = in.readParcelable(ShopIntroduceData.class.getClassLoader());
        this.shopShoppingNoticeData = in.readParcelable(ShopShoppingNoticeData.class.getClassLoader());
        this.shopCustomerServiceData = in.readParcelable(ShopCustomerServiceData.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShopInformationData> CREATOR = new Parcelable.Creator<ShopInformationData>() {
        @Override
        public ShopInformationData createFromParcel(Parcel source) {
            return new ShopInformationData(source);
        }

        @Override
        public ShopInformationData[] newArray(int size) {
            return new ShopInformationData[size];
        }
    };
}
