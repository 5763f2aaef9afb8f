/*
 * One SKU line in a promotion basket: sale page, SKU, quantity, and the price, image URL and SKU
 * text used for display. CalculateSalePage keeps only the first three of these JSON names, so a
 * round trip to CalculateBasketItem drops the rest.
 */
package com.torlanix.data.model.promotion.basket.item;

import com.google.gson.annotations.SerializedName;

/**
 * One sale page SKU in a promotion basket.
 */
public class BasicBasketSalePageList {

    @SerializedName("SalePageId")
    private int mSalePageId;
    @SerializedName("SaleProductSKUId")
    private int mSaleProductSKUId;
    @SerializedName("Qty")
    private int mQty;
    /**
     * A Double wrapper, so the price can be null when it is unknown, unlike the int fields, which
     * default to 0.
     */
    @SerializedName("Price")
    private Double mPrice;
    /**
     * Not part of CalculateSalePage, so it is dropped when the basket is converted for
     * calculation.
     */
    @SerializedName("SalePageImageUrl")
    private String mSalePageImageUrl;
    @SerializedName("SkuProperty")
    private String mSkuProperty;

    public int getSalePageId() {
        return mSalePageId;
    }

    public void setSalePageId(int value) {
        this.mSalePageId = value;
    }

    public int getSaleProductSKUId() {
        return mSaleProductSKUId;
    }

    public void setSaleProductSKUId(int value) {
        this.mSaleProductSKUId = value;
    }

    public int getQty() {
        return mQty;
    }

    /**
     * There is no range check, so zero or negative quantities are stored as given.
     */
    public void setQty(int value) {
        this.mQty = value;
    }

    public Double getPrice() {
        return mPrice;
    }

    public void setPrice(Double value) {
        this.mPrice = value;
    }

    public String getSalePageImageUrl() {
        return mSalePageImageUrl;
    }

    public void setSalePageImageUrl(String value) {
        this.mSalePageImageUrl = value;
    }

    public String getSkuProperty() {
        return mSkuProperty;
    }

    public void setSkuProperty(String value) {
        this.mSkuProperty = value;
    }
}
