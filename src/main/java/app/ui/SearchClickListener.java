/*
 * Handles a click on the phone verification screen: logs the three leave-confirmation strings when
 * a delegate exists, hides the keyboard, and submits the typed code for verification.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SearchClickListener implements View.OnClickListener {
    private PhoneVerifyFragment fragment;

    SearchClickListener(final PhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onClick(final View v) {
        NavigationManager navigationManager = PhoneVerifyFragment.getNavigationManager();
        String title = this.fragment.getString(R.string
                        .confirm_leave_title);
        String message = this.fragment.getString(R.string.notice_to_leave_phone_verification);
        String ok = this.fragment.getString(R.string.notice_to_leave_ok);
        // Logging is skipped when no delegate is set; verification still runs.
        if (navigationManager.delegate != null) {
            navigationManager.delegate.logEvent(title, message, ok);
        }
        ((InputMethodManager) this.fragment.context.getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.fragment
                .numberInput.getWindowToken(), 0);
        // Submits the fragment's cell phone, the input text passed through
        // StringHelper.emptyIfBlank, and the verify type.
        this.fragment.otpPresenter.verifyPhoneCode(this.fragment
                .cellPhone, StringHelper.emptyIfBlank(this.fragment.numberInput.editText
                .getText().toString()), this.fragment.verifyType);
    }
}
