/*
 * Presenter for the login and password-reset screen. Its request methods call TorlaNixApiClient
 * and pass themselves to LoginSubscriber2 or ResetPasswordSubscriber. Those subscribers read the
 * view, helper and resetPending fields directly to drive the screen.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torlanix.retrofit.TorlaNixApiClient;

public final class PasswordResetPresenter implements ECouponActionCallback {

	SalePageView view;
	boolean loading;
	/**
	 * Set to true by ResetPasswordSubscriber when the reset response is API3154.
	 */
	boolean resetPending;
	LoginNavigator helper;
	private final String resetAction = "ResetPassword";

	private Context context;

	private final int maxAttempts = 5;

	public PasswordResetPresenter(FragmentActivity activity,
								LoginFragment3 view) {
		this.context = activity;
		this.view = view;
		this.helper = new LoginNavigator(activity, view);
	}

	@Override
	public final void onPair(String phone, String password) {
		this.view.hideProgress2();
		this.loading = false;
		// A null or blank password stops here and sends no request.
		if (password == null || "".equals(password.trim())) {
			this.view.showProgress2();
			this.view.showProgress();
			return;
		}

		// The site ID and member token are sent only when the app config is present; otherwise the
		// ID is -1 and the token null.
		int websId = AppSettings.getInstance().config != null ? 630 : -1;
		AppSettings settings = AppSettings.getInstance();
		TorlaNixApiClient.loginTorlaNixMember(phone, password, websId, "AndroidApp", "Mobile",
				settings.config != null ? settings.config.getMemberToken() : null)
					.subscribe(new LoginSubscriber2(this));

	}

	@Override
	public final void onText(String phone) {
		this.view.hideProgress2();
		// Marks that a reset request is in flight, unlike onPair, which clears this flag.
		this.loading = true;
		int websId = AppSettings.getInstance().config != null ? 630 : -1;

		TorlaNixApiClient.createTorlaNixMemberResetPassword(phone, websId)
			.subscribe(new ResetPasswordSubscriber(this));
	}

	@Override
	public final void onResultCode(int resultCode, String title) {
		this.view.showProgress2();
		// Example: a code of 5 or more hides the progress view, and 4 shows the title instead.
		if (resultCode >= this.maxAttempts) {
			this.view.hideProgress();
		} else {
			this.view.showTitle(title);
		}
	}
}
