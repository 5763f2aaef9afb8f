/*
 * Dialog button listener that sends a back press to the activity hosting the given
 * CouponDetailFragment, whichever button was clicked.
 */
package app.ui;

import android.content.DialogInterface;

final class BackPressClickListener3 implements DialogInterface.OnClickListener {

    private CouponDetailFragment fragment;

    BackPressClickListener3(CouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().onBackPressed();
    }

}
