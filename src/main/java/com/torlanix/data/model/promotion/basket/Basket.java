/*
 * Gson target for a promotion's basket calculation reply, holding a return code, a message and the
 * condition and discount titles in BasketData.
 */
package com.torlanix.data.model.promotion.basket;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the basket calculation of a promotion.
 */
public class Basket {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private BasketData mData;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public BasketData getData() {
        return mData;
    }

    /**
     * The two titles come from the server's calculation and are only read here; nothing in the
     * class sets them.
     */
    public static class BasketData {

        @SerializedName("PromotionConditionTitle")
        private String mPromotionConditionTitle;
        @SerializedName("PromotionDiscountTitle")
        private String mPromotionDiscountTitle;

        public String getPromotionConditionTitle() {
            return mPromotionConditionTitle;
        }

        public String getPromotionDiscountTitle() {
            return mPromotionDiscountTitle;
        }
    }
}
