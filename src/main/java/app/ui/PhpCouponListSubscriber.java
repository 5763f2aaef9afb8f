/*
 * Receives a coupon list response for the detail fragment, hides its progress bar, and binds the
 * first coupon in the feed when there is one.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.php.PhpCouponList;

final class PhpCouponListSubscriber extends BaseSubscriber {

  private CouponDetailFragment fragment;

  PhpCouponListSubscriber(CouponDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onNext(Object o) {
    PhpCouponList phpCouponList = (PhpCouponList) o;
    // The progress bar hides before the null check, so a null or empty response still ends the
    // loading state.
    fragment.progressBar.setVisibility(View.GONE);
    CouponDetailFragment fragment = this.fragment;
    PhpCouponList couponList = phpCouponList;
    if (couponList != null && couponList.feed != null && couponList.feed.size() > 0) {
      PhpCouponItem couponItem = couponList.feed.get(0);
      fragment.bindCoupon(couponItem);
    }
  }
}
