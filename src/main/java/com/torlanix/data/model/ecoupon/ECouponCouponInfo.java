package com.torlanix.data.model.ecoupon;

import java.util.ArrayList;

/**
 * The member coupons of one shop.
 */
public class ECouponCouponInfo {

    public ArrayList<ECouponCouponDetail> ECouponList;
}
