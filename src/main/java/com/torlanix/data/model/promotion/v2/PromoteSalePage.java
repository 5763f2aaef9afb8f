/*
 * Gson target for the promotion sale page list reply: a return code, a message, and a Data object
 * whose SalePageList holds PromoteSalePageList entries. An absent key leaves the matching field
 * null, and none of these types is Parcelable.
 */
package com.torlanix.data.model.promotion.v2;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Reply of the promotion sale page list call.
 */
public class PromoteSalePage {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private PromoteSalePageData mData;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public PromoteSalePageData getData() {
        return mData;
    }

    /**
     * A static nested class, so Gson can build it without an outer PromoteSalePage instance.
     */
    public static class PromoteSalePageData {

        @SerializedName("SalePageList")
        private List<PromoteSalePageList> mSalePageList;

        public List<PromoteSalePageList> getSalePageList() {
            return mSalePageList;
        }
    }
}
