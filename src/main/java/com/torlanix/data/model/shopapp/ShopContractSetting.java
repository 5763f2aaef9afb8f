/*
 * Holds a response envelope of a return code, a message and a nested ShopContractSettingData, and
 * lets it pass between Android components as a Parcelable. Parcel reads are positional, so
 * writeToParcel and the Parcel constructor must handle the three fields in the same order.
 */
package com.torlanix.data.model.shopapp;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopContractSetting implements Parcelable {
    public String ReturnCode;
    public ShopContractSettingData Data;
    public String Message;

    public ShopContractSetting() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        dest.writeParcelable(this.Data, flags);
        dest.writeString(this.Message);
    }

    protected ShopContractSetting(Parcel in) {
        this.ReturnCode = in.readString();
        // Passing the nested class's loader lets readParcelable find its CREATOR; a null Data is
        // written as a null marker and reads back as null.
        this.Data = in.readParcelable(ShopContractSettingData.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Parcelable.Creator<ShopContractSetting> CREATOR = new Parcelable.Creator<ShopContractSetting>() {
        @Override
        public ShopContractSetting createFromParcel(Parcel source) {
            return new ShopContractSetting(source);
        }

        @Override
        public ShopContractSetting[] newArray(int size) {
            return new ShopContractSetting[size];
        }
    };
}
