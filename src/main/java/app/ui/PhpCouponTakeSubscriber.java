/*
 * Handles the response to taking a coupon on the detail screen. On status success it marks the
 * coupon taken, refreshes the coupon button and shows a toast; for first-download coupons it also
 * records in preferences that one was picked. On failure it shows an error dialog with the server
 * message. For a first-download coupon with return code APIC2001, it first records the pick and
 * disables the button with a picked label.
 */
package app.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.torlanix.data.model.php.PhpCouponTakeStatus;

final class PhpCouponTakeSubscriber extends BaseSubscriber {

  private CouponDetailFragment fragment;

  PhpCouponTakeSubscriber(CouponDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onNext(Object o) {
    PhpCouponTakeStatus takeStatus = (PhpCouponTakeStatus) o;
    // The progress bar hides for every response, including null.
    fragment.progressBar.setVisibility(View.GONE);
    CouponDetailFragment fragment = this.fragment;
    PhpCouponTakeStatus status = takeStatus;
    if (status != null) {
      if (StringHelper.isSameAs(status.status, "success")) {
        if (fragment.couponItem != null && fragment.couponItem.coupon != null) {
          fragment.couponItem.coupon.user_take_status = true;
        }
        fragment.couponButton.setCouponRemainStatus(fragment.couponItem, fragment.statusListener);
        Toast.makeText(fragment.activity2.getApplicationContext(),
            fragment.getString(R.string.coupon_applied_and_redirect_to_use), Toast.LENGTH_SHORT).show();

        // Lowercasing makes the kind match case-insensitively, so AppFirstDownload matches too.
        if (fragment.couponItem.getCoupon().kind.toLowerCase().equals("appfirstdownload")) {
          SharedPreferences.Editor editor = new CouponPreferences(fragment.getActivity()).preferences.edit();
          editor.putBoolean("com.coupon.is.firstdownload.picked", true);
          // commit writes to disk synchronously on the calling thread.
          editor.commit();
        }
      } else {
        if (fragment.couponItem.getCoupon().kind.toLowerCase().equals("appfirstdownload")
            && "APIC2001".equalsIgnoreCase(status.ReturnCode)) {
          SharedPreferences.Editor editor = new CouponPreferences(fragment.getActivity()).preferences.edit();
          editor.putBoolean("com.coupon.is.firstdownload.picked", true);
          editor.commit();
          CouponButton couponButton = fragment.couponButton;
          String pickedText = couponButton.getContext().getString(R.string.php_coupon_take_subscriber_string);
          couponButton.getBackground().setLevel(2);
          couponButton.setEnabled(false);
          couponButton.setText(pickedText);
        }
        ErrorDialogFragment.Builder2 builder = new ErrorDialogFragment.Builder2(fragment.getActivity());
        builder.title = builder.activity.getString(R.string.coupon_apply_failed_message);
        builder.message = status.msg;
        builder.clickListener = new BackPressClickListener3(fragment);
        builder.show();
      }
    }
  }
}
