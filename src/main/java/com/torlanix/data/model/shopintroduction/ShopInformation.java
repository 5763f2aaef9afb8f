/*
 * Wraps a shop-information response of a return code, a message and a nested ShopInformationData,
 * each filled by Gson from the JSON key of the same name. It parcels the three in order, and the
 * nested data is written through its own writeToParcel.
 */
package com.torlanix.data.model.shopintroduction;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShopInformation implements Parcelable {

    @Expose
    @SerializedName("ReturnCode")
    private String returnCode;

    @Expose
    @SerializedName("Data")
    private ShopInformationData data;

    @Expose
    @SerializedName("Message")
    private String message;

    public ShopInformation() {
    }

    public String getReturnCode() {
        return returnCode;
    }

    public ShopInformationData getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnCode);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
    }

    protected ShopInformation(Parcel in) {
        this.returnCode = in.readString();
        // The loader of ShopInformationData lets readParcelable find that class's CREATOR; a null
        // data written by writeToParcel comes back as null.
        this.data = in.readParcelable(ShopInformationData.class.getClassLoader());
        this.message = in.readString();
    }

    public static final Parcelable.Creator<ShopInformation> CREATOR = new Parcelable.Creator<ShopInformation>() {
        @Override
        public ShopInformation createFromParcel(Parcel source) {
            return new ShopInformation(source);
        }

        @Override
        public ShopInformation[] newArray(int size) {
            return new ShopInformation[size];
        }
    };
}
