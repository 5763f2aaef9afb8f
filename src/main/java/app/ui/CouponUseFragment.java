/*
 * Screen where a coupon is redeemed or its serial number is shown again. The couponId and
 * isAlreadyUsed flag arrive as fragment arguments. isAlreadyUsed picks the title, the analytics
 * screen and the request sent on resume. The request result goes to a status subscriber, which
 * fills this fragment's package-visible views and may start a countdown. When that countdown
 * finishes, it calls execute. The action button and the back key both lead to a confirmation
 * dialog built by createDialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.data.model.php.PhpCouponUseStatus;
import com.torlanix.retrofit.TorlaNixApiClient;

public class CouponUseFragment extends RxBaseFragment implements ActionCallback2
{
	/**
	 * True means the coupon was redeemed earlier, so only its serial number is fetched. False
	 * means this screen performs the redemption.
	 */
	public boolean isAlreadyUsed;

	CustomLinearLayout couponContainer;
	ProgressBar progressBar;
	Button actionButton;
	Button secondaryButton;

	ViewGroup itemContainer;
	private TextView messageView;

	private int couponId;
	/**
	 * Set by CouponUseStatusSubscriber on the not-yet-used countdown path, and stopped in
	 * onDestroy.
	 */
	CountDownView countDownView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Arguments must be present. A missing key yields 0 or false.
		couponId = getArguments().getInt("com.torlanix.coupon.couponId");
		isAlreadyUsed = getArguments().getBoolean("com.torlanix.coupon.using.is.already.used");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_coupon_using_confirm, container, false);
		couponContainer = (CustomLinearLayout) view.findViewById(R.id.coupon_container);
		progressBar = (ProgressBar) view.findViewById(R.id.coupon_use_serial_progress);
		actionButton = (Button) view.findViewById(R.id.coupon_use_serial_btn);

		// Tapping the action button asks for confirmation rather than acting at once.
		actionButton.setOnClickListener(new ShowConfirmDialogClickListener(this));
		ShopApplication.getAppResources();
		TintHelper.setLayerButtonColor(actionButton, R.id.coupon_use_fragment_id, -55472);

		itemContainer = (ViewGroup) view.findViewById(R.id.item_container);
		messageView = (TextView) view.findViewById(R.id.btn_coupon_use_cancel);
		secondaryButton = (Button) view.findViewById(R.id.coupon_history_btn);

		secondaryButton.setOnClickListener(new FinishClickListener3(this));
		View bottomContainer = view.findViewById(R.id.bottom_container);
		ShopApplication.getAppResources();
		TintHelper.setBackgroundColorValue(bottomContainer, -4387732);
		ShopApplication.getAppResources();
		TintHelper.setBackgroundColorValue(secondaryButton, -4387732);

		return view;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		menuModel.onUpdate(false, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		if (isAlreadyUsed) {
			String title = getString(R.string.coupon_page_title_confirm);
			if (isAdded()) {
				ActionBarHelper.setCustomTitle(title, activity);
			}
		} else {
			if (isAdded()) {
				ActionBarHelper.setCustomTitle(activity.getString(R.string.coupon_page_title_scan), activity);
			}
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		if (isAlreadyUsed) {
			AnalyticsTracker.setScreenName2(getString(R.string.analytics_screen_coupon_password));
			AnalyticsTracker.sendScreenView();
		} else {
			AnalyticsTracker.setScreenName2(getString(R.string.analytics_screen_coupon_history));
			AnalyticsTracker.sendScreenView();
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// A request starts only while the bar is INVISIBLE. It is switched to VISIBLE here, and
		// the status subscriber sets it GONE. Because of this, a later resume does not send the
		// request again.
		if (progressBar != null & progressBar.getVisibility() == View.INVISIBLE) {
			if (isAlreadyUsed) {
				progressBar.setVisibility(View.VISIBLE);
				// An already-used coupon only needs its serial number re-read.
				addSubscription(TorlaNixApiClient.fetchCouponSerialNumber(couponId)
					.subscribe(new CouponUseStatusSubscriber2(this)));
			} else {
				progressBar.setVisibility(View.VISIBLE);

				// Coordinates go with the redemption only when a last location is known. Otherwise
				// both are sent as null.
				if (LocationHelper.getInstance(getActivity()).lastLocation != null) {
					LocationHelper locationHelper = LocationHelper.getInstance(getActivity());
					Location location = locationHelper.getLastLocation();
                    addSubscription(TorlaNixApiClient.useCoupon(couponId,
                       location.getLatitude(),
                       location.getLongitude())
                       .subscribe(new CouponUseStatusObserver(this)));

				} else {
					// without a known location, no coordinates are sent
					addSubscription(TorlaNixApiClient.useCoupon(couponId, null, null)
						.subscribe(new CouponUseStatusSubscriber(this)));
				}
			}
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (countDownView != null) {
			// Stops the countdown so it cannot fire execute after the fragment is gone.
			countDownView.stop();
		}
	}

	@Override
	public final void execute()
	{
		createDialog(getString(R.string.coupon_using_used), null,
				new DismissAndFinishListener(this), false).show();
	}

	/**
	 * For a used coupon, the secondary button shows and the message view is hidden. Otherwise the
	 * message view shows with its own click handler, and the secondary button is hidden.
	 */
	final void updateSecondaryButton() {
		if (isAlreadyUsed) {
			messageView.setVisibility(View.GONE);
			secondaryButton.setVisibility(View.VISIBLE);
		} else {
			messageView.setVisibility(View.VISIBLE);
			messageView.setOnClickListener(new ActionClickListener5(this));
			secondaryButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Title and message may be null. The dialog is non-cancelable, so it closes only through a
	 * button. The optional negative button has no listener and simply dismisses.
	 */
	public final AlertDialog createDialog(String title, String message, DialogInterface.OnClickListener clickListener, boolean hasNegative)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(false);
		builder.setPositiveButton(getString(R.string.alert_dialog_confirm), clickListener);
		if (hasNegative) {
			builder.setNegativeButton(getString(R.string.alert_dialog_cancel), null);
		}

		return builder.create();
	}

	/**
	 * Back press hook of the host activity: while the action button shows, back asks the same
	 * confirmation as the button and is consumed.
	 */
	public final boolean check()
	{
		// Reuses the button's own click path, so back and the button show the same dialog.
		if (actionButton != null && actionButton.getVisibility() == View.VISIBLE) {
			actionButton.performClick();
			return true;
		}
		return false;
	}

	/**
	 * Runs the status handling synchronously on the calling thread, outside any subscription.
	 */
	static void handleStatus(CouponUseFragment fragment, PhpCouponUseStatus status)
	{
		new CouponUseStatusSubscriber(fragment).onNext(status);
	}

	/**
	 * Non-cancelable notice with one button that only dismisses.
	 */
	static void showNoticeDialog(CouponUseFragment fragment)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
		builder.setMessage(fragment.getString(R.string.coupon_use_fragment_string));
		builder.setCancelable(false);
		builder.setPositiveButton(fragment.getString(R.string.coupon_use_fragment_string_2), null);
		builder.create().show();
	}
}
