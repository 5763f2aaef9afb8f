/*
 * On any dialog button, dismisses the dialog and then finishes the activity that hosts the given
 * CouponUseFragment.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishActivityClickListener4 implements DialogInterface.OnClickListener {
    private CouponUseFragment fragment;

    FinishActivityClickListener4(CouponUseFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        dialogInterface.dismiss();
        this.fragment.getActivity().finish();
    }
}
