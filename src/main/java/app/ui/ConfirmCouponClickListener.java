/*
 * Positive-button listener for the coupon confirmation dialog: it closes the dialog, then copies
 * the coupon code of the dialog's item into the shared settings config.
 */
package app.ui;

import android.content.DialogInterface;

final class ConfirmCouponClickListener implements DialogInterface.OnClickListener {
    private ECouponConfirmDialog holder;

    ConfirmCouponClickListener(ECouponConfirmDialog holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        AppSettings settings = AppSettings.getInstance();
        String couponCode = holder.item.couponCode;
        // If no config is loaded yet, the coupon code is not stored anywhere.
        if (settings.config != null) {
            settings.config.setCouponCode(couponCode);
        }
    }
}
