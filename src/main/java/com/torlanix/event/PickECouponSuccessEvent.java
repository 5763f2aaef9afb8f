package com.torlanix.event;

import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Posted when an e-coupon was taken, with the server's result.
 */
public class PickECouponSuccessEvent {
    /**
     * The server's result exactly as it was passed in; it is set only here.
     */
    private final ReturnCode returnCode;

    public PickECouponSuccessEvent(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }
}
