/*
 * Submit handler for LoginFragment: it reads the account and password text, checks both, and sends
 * the member-password request only when both pass. A blank account is reported first, and the
 * password is then not checked. A password that fails StringHelper.isValidAlphanumericCode opens a
 * dialog whose button goes through DismissThenClickListener to a LoginRetryClickListener. The
 * request's response goes to LoginCodeSubscriber.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.torlanix.retrofit.TorlaNixApiClient;

final class LoginClickListener2 implements View.OnClickListener {
    final LoginFragment fragment;

    LoginClickListener2(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Progress shows before the checks run, so each failure branch must hide it again.
        this.fragment.showProgress();
        boolean isNameValid = true; // 帳號是否符合規則
        boolean passwordValid = true; // 密碼是否符合規則
        final String userName = this.fragment.accountField.editText.getText().toString();
        String password = this.fragment.passwordField.editText.getText().toString();
        if (StringHelper.isBlank(userName)) {
            isNameValid = false;
            this.fragment.progressView.setVisibility(View.GONE);
            this.fragment.showErrorDialog(this.fragment.getString(R.string.login_click_listener2_string_2));
        } else if (!StringHelper.isValidAlphanumericCode(password)) {
            passwordValid = false;
            this.fragment.progressView.setVisibility(View.GONE);
            String text = this.fragment.getString(R.string.login_click_listener2_string);
            LoginRetryClickListener retryClickListener = new LoginRetryClickListener(this.fragment);
            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.activity3).setMessage(text)
                    .setPositiveButton(R.string.activity_detail_observer_string_2, new DismissThenClickListener(this.fragment, retryClickListener));
            builder.show();
        }
        if (isNameValid && passwordValid) {
            this.fragment.addSubscription(TorlaNixApiClient.changeTorlaNixMemberPassword(userName, password, 630)
                    .subscribe(new LoginCodeSubscriber(this)));
        }
    }
}
