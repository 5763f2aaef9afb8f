/*
 * Dialog button handler whose click does nothing. It is given as the cancel action of the coupon
 * retry dialog.
 */
package app.ui;

import android.content.DialogInterface;

final class NoOpClickListener5 implements DialogInterface.OnClickListener {
    private ECouponKeyInView keyInView;

    NoOpClickListener5(ECouponKeyInView keyInView) {
        this.keyInView = keyInView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
