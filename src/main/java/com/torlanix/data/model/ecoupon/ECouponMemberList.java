package com.torlanix.data.model.ecoupon;

import java.util.ArrayList;

/**
 * Reply of the member e-coupon list call.
 */
public class ECouponMemberList {

    public String ReturnCode;
    public String Message;
    public ArrayList<ECouponCouponInfo> ECouponList;
}
