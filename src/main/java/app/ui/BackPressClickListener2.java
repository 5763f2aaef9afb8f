/*
 * Dialog click listener that, for whichever button is pressed, forwards a back press to the
 * activity hosting the given CouponDetailFragment.
 */
package app.ui;

import android.content.DialogInterface;

final class BackPressClickListener2 implements DialogInterface.OnClickListener {
    private CouponDetailFragment fragment;

    BackPressClickListener2(CouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.getActivity().onBackPressed();
    }
}
