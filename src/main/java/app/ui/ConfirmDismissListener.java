/*
 * Dialog button handler whose only effect is closing its dialog on any button; it keeps a
 * reference to a coupon-status click listener.
 */
package app.ui;

import android.content.DialogInterface;

final class ConfirmDismissListener implements DialogInterface.OnClickListener {
    private ECouponStatusClickListener owner;

    ConfirmDismissListener(ECouponStatusClickListener owner) {
        super();

        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
