/*
 * On a dialog button click, reloads the coupon detail in the held fragment with the int argument
 * stored under bundle.id.
 */
package app.ui;

import android.content.DialogInterface;

final class ConfirmBundleIdListener implements DialogInterface.OnClickListener {

  private ECouponDetailFragment fragment;

  ConfirmBundleIdListener(ECouponDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    // getInt returns 0 when the key is absent.
    ECouponDetailFragment.reloadCouponDetail(fragment, fragment.getArguments().getInt("bundle.id"));
  }
}
