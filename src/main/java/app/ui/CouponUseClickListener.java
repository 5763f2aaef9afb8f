/*
 * On click, opens CouponUseFragment for the coupon shown in the detail fragment, passing its user
 * coupon id and an already-used flag through TargetActivityNavigator.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

public final class CouponUseClickListener implements View.OnClickListener {

  private CouponDetailFragment fragment;

  CouponUseClickListener(CouponDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View view) {
    CouponDetailFragment fragment = this.fragment;
    FragmentActivity activity = fragment.getActivity();
    // The id is read at click time, so the fragment's couponItem must already be set, or this line
    // throws.
    int couponId = fragment.couponItem.getCoupon().user_coupon_id;
    Bundle data = new Bundle();
    data.putInt("com.torlanix.coupon.couponId", couponId);
    // The flag is always true here, so the use screen receives the coupon marked as already used.
    data.putBoolean("com.torlanix.coupon.using.is.already.used", true);
    TargetActivityNavigator navigator = new TargetActivityNavigator();
    navigator.targetClass = CouponUseFragment.class;
    navigator.action = "com.torlanix.CONTENT_REDIRECT";
    navigator.enterAnim = R.anim.slide_in_right2;
    navigator.exitAnim = R.anim.slide_out_left2;
    navigator.extras = data;
    navigator.launch(activity);
  }
}
