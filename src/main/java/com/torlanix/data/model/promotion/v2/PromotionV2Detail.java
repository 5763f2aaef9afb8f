/*
 * Gson target for the promotion detail reply: a return code, a message and a PromotionV2Data body.
 * This wrapper is not Parcelable, but the body can be parcelled on its own.
 */
package com.torlanix.data.model.promotion.v2;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the promotion detail (v2) call.
 */
public class PromotionV2Detail {

    @SerializedName("ReturnCode")
    private String mReturnCode;
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Data")
    private PromotionV2Data mData;

    public String getReturnCode() {
        return mReturnCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public PromotionV2Data getData() {
        return mData;
    }
}
