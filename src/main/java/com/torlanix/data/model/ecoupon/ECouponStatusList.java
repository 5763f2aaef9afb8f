package com.torlanix.data.model.ecoupon;

import java.util.ArrayList;

/**
 * Reply of the member e-coupon status call.
 */
public class ECouponStatusList {

    public String ReturnCode;
    public String Message;
    public ArrayList<ECouponMemberECouponStatusList> MemberECouponStatusList;
}
