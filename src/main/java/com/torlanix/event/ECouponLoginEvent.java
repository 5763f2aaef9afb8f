package com.torlanix.event;

/**
 * Posted once the member's e-coupon list is loaded, with the number of coupons as text.
 */
public class ECouponLoginEvent {
    /**
     * The count is carried as text, and it is null until setEcouponNumber is called.
     */
    private String ecouponNumber;

    public void setEcouponNumber(String ecouponNumber) {
        this.ecouponNumber = ecouponNumber;
    }
}
