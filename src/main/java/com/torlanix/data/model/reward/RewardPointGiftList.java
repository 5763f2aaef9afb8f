/*
 * Holds one gift of a reward point activity as Gson decodes it, and carries it through a Parcel as
 * string, string, int, string, string. The Parcel constructor reads in that order, and CREATOR
 * rebuilds each gift when a gift list is unparcelled.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A gift of a reward point activity: the points it costs and the barcode shown to redeem it.
 */
public class RewardPointGiftList implements Parcelable {

    @SerializedName("Name")
    private String mName;
    @SerializedName("ImageUrl")
    private String mImageUrl;
    @SerializedName("Point")
    private int mPoint;
    @SerializedName("BarCode")
    private String mBarCode;
    @SerializedName("BarCodeTypeDef")
    private String mBarCodeTypeDef;

    public String getName() {
        return mName;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public int getPoint() {
        return mPoint;
    }

    public String getBarCode() {
        return mBarCode;
    }

    public String getBarCodeTypeDef() {
        return mBarCodeTypeDef;
    }

    public RewardPointGiftList() {
    }

    /**
     * Point sits third, between ImageUrl and BarCode. Moving it in only one of the two methods
     * would make the strings after it read wrongly.
     */
    protected RewardPointGiftList(Parcel in) {
        mName = in.readString();
        mImageUrl = in.readString();
        mPoint = in.readInt();
        mBarCode = in.readString();
        mBarCodeTypeDef = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mImageUrl);
        // Points are a plain int, and a zero or negative value is passed through unchanged.
        dest.writeInt(mPoint);
        dest.writeString(mBarCode);
        dest.writeString(mBarCodeTypeDef);
    }

    public static final Creator<RewardPointGiftList> CREATOR = new Creator<RewardPointGiftList>() {
        @Override
        public RewardPointGiftList createFromParcel(Parcel in) {
            return new RewardPointGiftList(in);
        }

        @Override
        public RewardPointGiftList[] newArray(int size) {
            return new RewardPointGiftList[size];
        }
    };
}
