/*
 * Holds a sale page id and image URL that Gson takes from a promotion reply, and carries them
 * across a Parcel as an int followed by a string. CREATOR is what PromotionDiscountList's
 * createTypedArrayList calls to rebuild each entry.
 */
package com.torlanix.data.model.promotion.discount;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A sale page shown with a member promotion.
 */
public class PromotionDiscountSalePageList implements Parcelable {

    @SerializedName("SalePageId")
    private int mSalePageId;
    @SerializedName("SalePageImageUrl")
    private String mSalePageImageUrl;

    public int getSalePageId() {
        return mSalePageId;
    }

    public String getSalePageImageUrl() {
        return mSalePageImageUrl;
    }

    public PromotionDiscountSalePageList() {
    }

    /**
     * The order must stay int then string to match writeToParcel. Swapping the two reads would
     * misread the stream.
     */
    protected PromotionDiscountSalePageList(Parcel in) {
        mSalePageId = in.readInt();
        mSalePageImageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mSalePageId);
        dest.writeString(mSalePageImageUrl);
    }

    public static final Creator<PromotionDiscountSalePageList> CREATOR = new Creator<PromotionDiscountSalePageList>() {
        @Override
        public PromotionDiscountSalePageList createFromParcel(Parcel in) {
            return new PromotionDiscountSalePageList(in);
        }

        @Override
        public PromotionDiscountSalePageList[] newArray(int size) {
            return new PromotionDiscountSalePageList[size];
        }
    };
}
