/*
 * Confirm handler of an e-coupon reward dialog: it opens the detail screen of the coupon from the
 * presenter's activity. FIRST_DOWNLOAD and SHOP_COUPON go through DialogFactory's detail launcher,
 * COUPON builds its own launch with coupon extras, and any other type does nothing.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public final class RewardConfirmCallback implements RewardDialog.Callback {
  private ECouponPresenter host;
  private int couponId;
  private int actionType;

  RewardConfirmCallback(ECouponPresenter host, int couponId, int actionType) {
    this.host = host;
    this.couponId = couponId;
    this.actionType = actionType;
  }

  @Override public final void onConfirm() {
    // A couponId of -1 skips every launch, whatever the dialog type.
    if (couponId != -1) {
      // actionType is one of the ECouponPresenter.DialogType values.
      switch (actionType) {
        case ECouponPresenter.DialogType.FIRST_DOWNLOAD:
        case ECouponPresenter.DialogType.SHOP_COUPON:
          DialogFactory.buildDetailLauncher(couponId, FragmentSource.FROM_ECOUPON)
              .launch(host.activity);
          break;
        case ECouponPresenter.DialogType.COUPON: {
          FragmentActivity activity = host.activity;
          Bundle bundle = new Bundle();
          bundle.putInt("com.torlanix.coupon.couponId", couponId);
          bundle.putBoolean("com.torlanix.coupon.shopTaking", false);
          // Unlike the other branch, this launch names CouponDetailFragment directly, with
          // shopTaking false in its extras.
          TargetActivityNavigator launcher = new TargetActivityNavigator();
          launcher.targetClass = CouponDetailFragment.class;
          launcher.action = "com.torlanix.CONTENT_REDIRECT";
          launcher.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
          launcher.exitAnim = R.anim.consume_redirect_click_listener_anim;
          launcher.extras = bundle;
          launcher.launch(activity);
          break;
        }
        default:
          break;
      }
    }
  }
}
