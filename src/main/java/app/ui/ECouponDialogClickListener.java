package app.ui;

import android.content.DialogInterface;

/**
 * Confirm button of the "go to my e-coupons" dialog on the e-coupon detail screen.
 */
final class ECouponDialogClickListener implements DialogInterface.OnClickListener {
    private ECouponDetailFragment fragment;

    ECouponDialogClickListener(ECouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Closes the dialog, then passes the same dialog and button to the shared listener.
        dialog.dismiss();
        // Same target as the fragment's own "my e-coupons" button.
        fragment.myCouponClickListener.onClick(dialog, which);
    }
}
