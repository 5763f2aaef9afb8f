/*
 * Collects a shop id, a promotion id and the SKU lines the member has put into a promotion basket.
 * Callers set the two ids and add lines to the list that getSalePageList returns.
 */
package com.torlanix.data.model.promotion.basket.item;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * The basket of a promotion: what the member has put in it.
 */
public class BasicBasketItem {

    @SerializedName("ShopId")
    private int mShopId;
    @SerializedName("PromotionId")
    private int mPromotionId;
    @SerializedName("SalePageList")
    private List<BasicBasketSalePageList> mSalePageList;

    public void setShopId(int value) {
        this.mShopId = value;
    }

    public void setPromotionId(int value) {
        this.mPromotionId = value;
    }

    /**
     * Returns the live list, not a copy, so items are added through this getter.
     */
    public List<BasicBasketSalePageList> getSalePageList() {
        return mSalePageList;
    }

    /**
     * Starts with an empty list, so an object made with new never has a null list.
     */
    public BasicBasketItem() {
        mSalePageList = new ArrayList<>();
    }
}
