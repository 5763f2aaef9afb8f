package com.torlanix.data.model.promotion.basket.item;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The basket sent for calculation: made from a BasicBasketItem by a JSON round trip, so the JSON
 * names match and the display-only fields are dropped.
 */
public class CalculateBasketItem {

    @SerializedName("ShopId")
    private int mShopId;
    @SerializedName("PromotionId")
    private int mPromotionId;
    /**
     * These keys must match BasicBasketItem's SerializedName values, or the JSON round trip leaves
     * fields at 0 or null.
     */
    @SerializedName("SalePageList")
    private List<CalculateSalePage> mSalePageList;

    /**
     * Keeps only the SalePageId, SaleProductSKUId and Qty keys. Other keys in the source JSON are
     * ignored on parsing.
     */
    public static class CalculateSalePage {

        @SerializedName("SalePageId")
        private int mSalePageId;
        @SerializedName("SaleProductSKUId")
        private int mSaleProductSKUId;
        @SerializedName("Qty")
        private int mQty;
    }
}
