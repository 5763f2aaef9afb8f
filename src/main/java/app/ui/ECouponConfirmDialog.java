package app.ui;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks the shopper to confirm using an e-coupon code. Confirming stores the code in the app
 * settings (ConfirmCouponClickListener); cancelling only closes the dialog.
 */
final class ECouponConfirmDialog {

    /** The coupon the dialog asks about. */
    static final class CouponCodeItem {
        final String couponCode;

        CouponCodeItem(String couponCode) {
            this.couponCode = couponCode;
        }
    }

    /**
     * Final, so both buttons act on the code the dialog was created with.
     */
    final CouponCodeItem item;

    ECouponConfirmDialog(String couponCode) {
        this.item = new CouponCodeItem(couponCode);
    }

    void show(Context context, String title, String message) {
        // Each show call builds a new dialog, so calling it twice stacks two dialogs on the same
        // code.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new ConfirmCouponClickListener(this))
                .setNegativeButton(R.string.message_cancel, new CancelClickListener4(this))
                .show();
    }
}
