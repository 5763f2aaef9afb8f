/*
 * Handles submit on the login screen. It logs an event through the navigation manager's delegate
 * when one exists, hides the soft keyboard, and then passes the stored cell phone and typed
 * password to the presenter's onPair.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SubmitClickListener3 implements View.OnClickListener {
	private LoginFragment3 owner;

	SubmitClickListener3(LoginFragment3 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		NavigationManager navigationManager = LoginFragment3.getMemberManager();

		String title = this.owner.getString(R.string.mask_toggle_click_listener_string_2);
		String msg = this.owner.getString(R.string.mask_toggle_click_listener_string);
		String positiveMsg = this.owner.getString(R.string.submit_click_listener3_string);
		if (navigationManager.delegate != null) {
			navigationManager.delegate.logEvent(title, msg, positiveMsg);
		}

		((InputMethodManager) this.owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE))
			.hideSoftInputFromWindow(this.owner.passwordInput.getWindowToken(), 0);
		// The password is read after the keyboard is hidden through the password field's window
		// token; the phone number comes from the fragment, not from user input.
		String password = this.owner.passwordInput.editText.getText().toString();

		PasswordResetPresenter presenter = this.owner.loginPresenter;
		String cellPhone = this.owner.cellPhone;
		presenter.onPair(cellPhone, password);
	}
}
