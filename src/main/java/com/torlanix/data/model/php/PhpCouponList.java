package com.torlanix.data.model.php;

import java.util.ArrayList;

/**
 * Reply of the coupon list call.
 */
public class PhpCouponList {

    /**
     * Null, not empty, when the reply has no feed key.
     */
    public ArrayList<PhpCouponItem> feed;
}
