/*
 * Button listener for the coupon confirmation dialog that only closes the dialog and leaves the
 * coupon code unchanged.
 */
package app.ui;

import android.content.DialogInterface;

final class CancelClickListener4 implements DialogInterface.OnClickListener {
    private ECouponConfirmDialog holder;


    CancelClickListener4(ECouponConfirmDialog holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

}
