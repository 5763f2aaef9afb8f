/*
 * Click handler for the coupon detail screen. A logged-in user's click asks the fragment to take
 * the coupon. Otherwise it sets the fragment's enableShopTaking to true and then runs a launcher
 * built by DialogFactory against the hosting activity.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class FragmentClickListener implements View.OnClickListener {
    private CouponDetailFragment fragment;

    FragmentClickListener(CouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        if (this.fragment.isLoggedIn()) {
            CouponDetailFragment.requestTakeCoupon(this.fragment);
        } else {
            CouponDetailFragment.enableShopTaking(this.fragment, true);
            FragmentActivity activity = this.fragment.getActivity();
            DialogFactory.buildClassLauncher(null, null, false).launch(activity);
        }
    }
}
