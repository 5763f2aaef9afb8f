package com.torlanix.data.model.ecoupon;

/**
 * Whether the member already holds a coupon.
 */
public class ECouponMemberECouponStatusList {

    public int ECouponId;
    public boolean HasNormalCoupon;
}
