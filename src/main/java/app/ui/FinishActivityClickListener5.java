/*
 * Dismisses the dialog, then finishes the activity hosting the CouponUseFragment.
 */
package app.ui;

import android.content.DialogInterface;

public final class FinishActivityClickListener5 implements DialogInterface.OnClickListener {
    private CouponUseFragment fragment;

    public FinishActivityClickListener5(final CouponUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        // Needs the fragment still attached, since getActivity() returns null after detach.
        this.fragment.getActivity().finish();
    }
}
