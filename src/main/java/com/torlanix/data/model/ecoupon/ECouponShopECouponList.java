package com.torlanix.data.model.ecoupon;

import java.util.ArrayList;

/**
 * Reply of the shop e-coupon list call.
 */
public class ECouponShopECouponList {

    public String ReturnCode;
    public String Message;
    public ArrayList<ECouponShopECoupon> ShopECouponList;
}
