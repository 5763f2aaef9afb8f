/*
 * Holds the shop's member card id and barcode fields as Gson fills them, and moves them through a
 * Parcel: first the id as a long, then the barcode value and its type as strings.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The member card of the shop: its id and the barcode shown on it.
 */
public class VipShopMemberCard implements Parcelable {

    @SerializedName("Id")
    private long mId;
    @SerializedName("BarcodeValue")
    private String mBarcodeValue;
    /**
     * The barcode type stays the raw string from the reply. Turning it into a concrete barcode
     * format is left to the code that reads it.
     */
    @SerializedName("BarcodeTypeDef")
    private String mBarcodeTypeDef;

    public long getId() {
        return mId;
    }

    public String getBarcodeValue() {
        return mBarcodeValue;
    }

    public String getBarcodeTypeDef() {
        return mBarcodeTypeDef;
    }

    public VipShopMemberCard() {
    }

    protected VipShopMemberCard(Parcel in) {
        // Reads in exactly the order that writeToParcel writes. Any change in order would shift
        // the barcode strings into the wrong fields.
        mId = in.readLong();
        mBarcodeValue = in.readString();
        mBarcodeTypeDef = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written first as a long. A missing Id in the reply was left as 0 by Gson, and
        // 0 goes through the parcel unchanged.
        dest.writeLong(mId);
        dest.writeString(mBarcodeValue);
        dest.writeString(mBarcodeTypeDef);
    }

    public static final Creator<VipShopMemberCard> CREATOR = new Creator<VipShopMemberCard>() {
        @Override
        public VipShopMemberCard createFromParcel(Parcel in) {
            return new VipShopMemberCard(in);
        }

        @Override
        public VipShopMemberCard[] newArray(int size) {
            return new VipShopMemberCard[size];
        }
    };
}
