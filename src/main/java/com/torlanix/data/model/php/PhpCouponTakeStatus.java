package com.torlanix.data.model.php;

/**
 * Reply of the coupon take call.
 */
public class PhpCouponTakeStatus {

    public String status;
    public String msg;
    /**
     * Capitalised, unlike status and msg, to match its own JSON key.
     */
    public String ReturnCode;
}
