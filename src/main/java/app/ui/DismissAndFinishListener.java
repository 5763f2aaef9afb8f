/*
 * Dialog button handler that closes the dialog and then finishes the fragment's host activity.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissAndFinishListener implements DialogInterface.OnClickListener {
    private CouponUseFragment fragment;

    DismissAndFinishListener(CouponUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The whole screen ends, not just the dialog, whichever button triggered it.
        fragment.getActivity().finish();
    }
}
