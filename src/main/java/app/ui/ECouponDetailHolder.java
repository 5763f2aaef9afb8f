package app.ui;

import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;

/**
 * The class used to hold the ECoupon detail.
 */
public final class ECouponDetailHolder {
    public ECouponIncludeDetail detail;

    /**
     * Wraps an e-coupon detail so it can be passed around as a single object.
     */
    public ECouponDetailHolder(ECouponIncludeDetail detail) {
        this.detail = detail;
    }
}
