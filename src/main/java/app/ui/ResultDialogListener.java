package app.ui;

import android.content.DialogInterface;

/**
 * OK button of the beacon coupon result dialog: the coupon has been handled, so the beacon screen
 * closes.
 */
final class ResultDialogListener implements DialogInterface.OnClickListener {
    private BeaconCouponActivity activity;

    ResultDialogListener(BeaconCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed before the activity finishes, so its window does not outlive the
        // closing activity.
        dialog.dismiss();
        this.activity.finish();
    }
}
