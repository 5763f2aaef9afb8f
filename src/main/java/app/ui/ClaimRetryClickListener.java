/*
 * Dialog button handler that retries a coupon claim. It fetches the code from CouponUtils and
 * passes it back to the key-in view's checkCoupon.
 */
package app.ui;

import android.content.DialogInterface;

final class ClaimRetryClickListener implements DialogInterface.OnClickListener {
    private ECouponKeyInView keyInView;

    ClaimRetryClickListener(ECouponKeyInView keyInView) {
        this.keyInView = keyInView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String code = CouponUtils.getCouponCode();
        keyInView.checkCoupon(code);
    }
}
