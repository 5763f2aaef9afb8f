package com.torlanix.data.model.php;

/**
 * Reply of the coupon use call, with the coupon's serial numbers.
 */
public class PhpCouponUseStatus {

    public String status;
    public String msg;
    public String code;
    /**
     * Reuses the feed's Coupon shape, so serial number fields parse the same way.
     */
    public PhpCouponItem.Coupon coupon;
}
