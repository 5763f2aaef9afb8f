/*
 * Carries a single flag, IsCRMEnabled, and parcels it as one byte.
 */
package com.torlanix.data.model.shopapp;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopContractSettingData implements Parcelable {
    public boolean IsCRMEnabled;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as a byte, so true is written as 1 and false as 0.
        dest.writeByte(this.IsCRMEnabled ? (byte) 1 : (byte) 0);
    }

    public ShopContractSettingData() {
    }

    protected ShopContractSettingData(Parcel in) {
        // Any nonzero byte reads as true, so the 1 or 0 written in writeToParcel comes back as the
        // same boolean.
        this.IsCRMEnabled = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ShopContractSettingData> CREATOR = new Parcelable.Creator<ShopContractSettingData>() {
        @Override
        public ShopContractSettingData createFromParcel(Parcel source) {
            return new ShopContractSettingData(source);
        }

        @Override
        public ShopContractSettingData[] newArray(int size) {
            return new ShopContractSettingData[size];
        }
    };
}
