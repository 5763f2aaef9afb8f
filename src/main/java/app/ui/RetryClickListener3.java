/*
 * Confirm-button listener for the network retry dialog; it sends the redemption again with
 * CouponUtils.getEligibilityToken() and whatever code the field holds now.
 */
package app.ui;

import android.content.DialogInterface;

final class RetryClickListener3 implements DialogInterface.OnClickListener {

    private CouponKeyInView owner;

    RetryClickListener3(CouponKeyInView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.redeemCoupon(CouponUtils.getEligibilityToken());
    }
}
