/*
 * Click listener used as the cancel action of the network retry dialog shown after a failed coupon
 * redemption; its onClick takes no action.
 */
package app.ui;

import android.content.DialogInterface;

final class CancelClickListener2 implements DialogInterface.OnClickListener {

    private CouponKeyInView owner;

    CancelClickListener2(CouponKeyInView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 關閉重試dialog
    }
}
