/*
 * Turns a coupon-use response into the coupon screen's content. On failure, it shows the server
 * message in a dialog. On success with a supported origin type, it inflates a serial-number layout
 * into the coupon container and adds per-type extras to the item container. These extras are a
 * countdown, two instruction steps or a guide title. It then sets the action button and starts the
 * countdown if one was made. An unsupported origin type shows a dialog instead.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.php.PhpCouponUseStatus;

final class CouponUseStatusSubscriber extends BaseSubscriber
{
	private CouponUseFragment fragment;

	CouponUseStatusSubscriber(CouponUseFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onNext(Object result) {
		PhpCouponUseStatus couponUseStatus = (PhpCouponUseStatus) result;
		// The spinner is hidden first, so it never stays up whichever branch follows.
		fragment.progressBar.setVisibility(View.GONE);

		// A status of anything but exactly success, including a different case, takes the failure
		// branch.
		if (couponUseStatus.status.equals("success")) {
			// When CouponHelper reports the origin type as a non-default channel, the
			// unsupported-rule dialog is shown. An origin type matching none of the five literals
			// inflates no serial view and no extras, yet still sets the action button.
			if (!new CouponHelper().isNonDefaultChannel(couponUseStatus.coupon.serial_number_origin_type)) {
				CustomLinearLayout couponContainer = fragment.couponContainer;
				CouponHelper mCouponHelper = new CouponHelper();

				// Origin types are compared case-insensitively. torlanix and familyfamiport use the
				// FamiPort serial layout; shop, familycoupon and shopsinglecode use the plain
				// serial layout.
				if (couponUseStatus.coupon.serial_number_origin_type.toLowerCase().equals("torlanix") ||
					couponUseStatus.coupon.serial_number_origin_type.toLowerCase().equals("familyfamiport")) {
					// 自己的的 serial number
					View couponUseSerialNumberView = LayoutInflater.from(couponContainer.getContext())
						.inflate(R.layout.layout_coupon_using_famiport_serial_number, couponContainer, true);
					CouponUseStatusViewHolder.FamiPortSerialViewHolder famiPortSerialHolder = new CouponUseStatusViewHolder.FamiPortSerialViewHolder(couponUseSerialNumberView);
					famiPortSerialHolder.bind(couponUseStatus, mCouponHelper);
				}

				if (couponUseStatus.coupon.serial_number_origin_type.toLowerCase().equals("shop") ||
					couponUseStatus.coupon.serial_number_origin_type.toLowerCase().equals("familycoupon") ||
					couponUseStatus.coupon.serial_number_origin_type.toLowerCase().equals("shopsinglecode")) {
					View couponUseSerialNumberView = LayoutInflater.from(couponContainer.getContext())
						.inflate(R.layout.coupon_use_status_serial_number, couponContainer, true);
					CouponUseStatusViewHolder.SerialNumberViewHolder mSerialViewHolder = new CouponUseStatusViewHolder.SerialNumberViewHolder(couponUseSerialNumberView);
					mSerialViewHolder.bind(couponUseStatus, mCouponHelper);
				}

				String currServiceType = couponUseStatus.coupon.serial_number_origin_type;

				CouponHelper mCouponHelper2 = new CouponHelper();
				LayoutInflater mInflater = LayoutInflater.from(fragment.getActivity());
				// Three origin types share the countdown treatment.
				if (currServiceType.toLowerCase().equals("torlanix") || currServiceType.toLowerCase().equals("shop") || currServiceType.toLowerCase().equals("shopsinglecode")) {

					// A used coupon needs no countdown, so only the secondary button is revealed.
					if (fragment.isAlreadyUsed) {

						fragment.secondaryButton.setVisibility(View.VISIBLE);
					} else {
						View countDownCancelBtnLayout = mInflater.inflate(R.layout.layout_coupon_using_count_down_cancel_btn, null);
						fragment.countDownView = (CountDownView) (countDownCancelBtnLayout.findViewById(R.id.counter_TextView));
						fragment.countDownView.setStartTime(600);
						// Sizes are dp times screen density. At density 2.0, the width is 300 × 2
						// = 600 px and each vertical margin is 20 × 2 = 40 px.
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (300 * fragment.getActivity().getResources().getDisplayMetrics().density), LinearLayout.LayoutParams.WRAP_CONTENT);
						params.setMargins(0, (int) (20 * fragment.getActivity().getResources().getDisplayMetrics().density), 0, (int) (20 * fragment.getActivity().getResources().getDisplayMetrics().density));

						countDownCancelBtnLayout.setLayoutParams(params);
						fragment.itemContainer.addView(countDownCancelBtnLayout);
					}

				} else if (currServiceType.toLowerCase().equals("familyfamiport")) {

					// Builds two instruction blocks from one layout. Step 2's text is formatted
					// with the coupon's button name.
					View v = mInflater.inflate(R.layout.layout_coupon_using_instructions5, null);
					View llt = v.findViewById(R.id.color_block_id);

					TextView tv = (TextView) llt.findViewById(R.id.coupon_function_name);
					ShopApplication.getAppResources();
					ShopApplication.getAppResources();
					TintHelper.tintTextBackground(tv, -657931, -657931);
					TextView tv2 = (TextView) llt.findViewById(R.id.coupon_content);

					View llt2 = v.findViewById(R.id.color_block_id2);
					TextView tv1 = (TextView) llt2.findViewById(R.id.coupon_function_name);
					ShopApplication.getAppResources();
					ShopApplication.getAppResources();
					TintHelper.tintTextBackground(tv1, -657931, -657931);
					TextView tv3 = (TextView) llt2.findViewById(R.id.coupon_content);

					tv.setText(fragment.getString(R.string.coupon_wallet_famiport_step1_title));
					tv2.setText(fragment.getString(R.string.coupon_wallet_famiport_step1_description));

					tv1.setText(fragment.getString(R.string.coupon_wallet_famiport_step2_title));
					tv3.setText(fragment.getString(R.string.coupon_wallet_famiport_step2_description, couponUseStatus.coupon.family_famiport_button_name));

					fragment.itemContainer.addView(v);
					fragment.updateSecondaryButton();
				} else if (currServiceType.toLowerCase().equals("familycoupon")) {

					//add the title coupon_guide
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					params.setMargins(0, (int) (20 * fragment.getActivity().getResources().getDisplayMetrics().density), 0, 0);
					TextView title = new TextView(fragment.getActivity());
					title.setText(fragment.getString(R.string.coupon_using_instructions_family_guide_famicoupon));
					fragment.getResources();
					title.setTextColor(-11908534);
					title.setTextSize(15);
					title.setLayoutParams(params);

					fragment.itemContainer.addView(title);
					fragment.updateSecondaryButton();
				}

				// A used coupon never shows the action button. An unused one hides it only for the
				// instruction-steps type.
				if (fragment.isAlreadyUsed) {
					fragment.actionButton.setVisibility(View.GONE);
				} else {
					if (currServiceType.toLowerCase().equals("familyfamiport"))
						fragment.actionButton.setVisibility(View.GONE);
					else
						fragment.actionButton.setVisibility(View.VISIBLE);
				}

				// Only the torlanix/shop/shopsinglecode not-yet-used path creates a countdown.
				if (fragment.countDownView == null) {
					return;
				}

				fragment.countDownView.setCountDownFinishedCallback(fragment);							// 設定倒數結束的callback
				// The finished callback is set before start, so the fragment is notified when the
				// countdown ends.
				fragment.countDownView.start();

			} else {
				// The listener on the dialog's only button handles closing the screen.
				AlertDialog alertDialog = fragment.createDialog(null, fragment.getString(R.string.coupon_using_not_support_rule_description),
					new FinishActivityDialogListener(fragment), false);
				alertDialog.show();
				alertDialog.isShowing();
			}
		} else {
			// The server's msg is shown as the dialog body under a failure title.
			String errorMsg = couponUseStatus.msg;
			AlertDialog alertDialog = fragment.createDialog(fragment.getString(R.string.coupon_using_failed), errorMsg, new FinishActivityClickListener4(fragment), false);
			alertDialog.show();
			alertDialog.isShowing();
		}
	}
}
