package app.ui;

import android.content.DialogInterface;

/**
 * Confirm button of the dialog shown after an e-coupon was collected from the list: closes the
 * dialog and reloads the list so the coupon shows as taken.
 */
final class ECouponDetailListener implements DialogInterface.OnClickListener {
    private ECouponListFragment fragment;

    ECouponDetailListener(ECouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dialog can outlive the fragment, so the list reloads only while the fragment is
        // attached.
        if (fragment.isAdded()) {
            fragment.onRefresh();
        }
    }
}
