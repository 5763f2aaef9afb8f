/*
 * Finishes the beacon coupon activity when any button of the dialog is pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class FinishDialogListener implements DialogInterface.OnClickListener {
    private BeaconCouponActivity activity;

    FinishDialogListener(BeaconCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        activity.finish();
    }
}
