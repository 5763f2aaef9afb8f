package com.torlanix.data.model.ecoupon;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the e-coupon detail call.
 */
public class ECouponIncludeDetail {

    @SerializedName("ECouponDetail")
    public ECouponDetail ECouponDetail_2;
}
