/*
 * Holds one condition step of a promotion, decoded by Gson and passed between components as a
 * Parcelable. The four values travel as three ints and a double, and the Parcel constructor reads
 * them back in the same order. PromotionV2Data rebuilds its list of these steps through CREATOR.
 */
package com.torlanix.data.model.promotion.v2;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * One step of a promotion: from TotalQty items or TotalPrice spent, DiscountPrice off or a
 * DiscountRate.
 */
public class PromotionConditionList implements Parcelable {

    @SerializedName("TotalQty")
    private int mTotalQty;
    /**
     * TotalPrice and DiscountPrice are ints, so a reply value with a fraction fails Gson's int
     * parsing rather than being rounded.
     */
    @SerializedName("TotalPrice")
    private int mTotalPrice;
    @SerializedName("DiscountPrice")
    private int mDiscountPrice;
    @SerializedName("DiscountRate")
    private double mDiscountRate;

    public int getTotalQty() {
        return mTotalQty;
    }

    public int getTotalPrice() {
        return mTotalPrice;
    }

    public int getDiscountPrice() {
        return mDiscountPrice;
    }

    public double getDiscountRate() {
        return mDiscountRate;
    }

    public PromotionConditionList() {
    }

    /**
     * The order is TotalQty, TotalPrice, DiscountPrice, then DiscountRate read with readDouble.
     * Reading the rate with any other type would misalign the parcel for whoever reads next.
     */
    protected PromotionConditionList(Parcel in) {
        mTotalQty = in.readInt();
        mTotalPrice = in.readInt();
        mDiscountPrice = in.readInt();
        mDiscountRate = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mTotalQty);
        dest.writeInt(mTotalPrice);
        dest.writeInt(mDiscountPrice);
        dest.writeDouble(mDiscountRate);
    }

    public static final Creator<PromotionConditionList> CREATOR = new Creator<PromotionConditionList>() {
        @Override
        public PromotionConditionList createFromParcel(Parcel in) {
            return new PromotionConditionList(in);
        }

        @Override
        public PromotionConditionList[] newArray(int size) {
            return new PromotionConditionList[size];
        }
    };
}
