/*
 * Finishes the beacon coupon activity when any button of the dialog is pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishDialogClickListener implements DialogInterface.OnClickListener {
    private BeaconCouponActivity activity;

    FinishDialogClickListener(BeaconCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
