/*
 * Gson target for one sale page of a promotion: id, title, image URL, price, suggested price and a
 * sold-out flag. The fields are only read through getters, and missing keys leave 0, 0.0, false or
 * null.
 */
package com.torlanix.data.model.promotion.v2;

import com.google.gson.annotations.SerializedName;

/**
 * A sale page of a promotion.
 */
public class PromoteSalePageList {

    @SerializedName("SalePageId")
    private int mSalePageId;
    @SerializedName("Title")
    private String mTitle;
    @SerializedName("SalePageImageUrl")
    private String mSalePageImageUrl;
    /**
     * Price and SuggestPrice are doubles, unlike the int amounts in PromotionConditionList.
     */
    @SerializedName("Price")
    private double mPrice;
    @SerializedName("SuggestPrice")
    private double mSuggestPrice;
    @SerializedName("IsSoldOut")
    private boolean mIsSoldOut;

    public int getSalePageId() {
        return mSalePageId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSalePageImageUrl() {
        return mSalePageImageUrl;
    }

    public double getPrice() {
        return mPrice;
    }

    public double getSuggestPrice() {
        return mSuggestPrice;
    }

    public boolean isSoldOut() {
        return mIsSoldOut;
    }
}
