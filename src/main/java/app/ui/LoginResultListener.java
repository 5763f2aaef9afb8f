/*
 * Shows the login result's server message in an alert dialog with a confirm button.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

public final class LoginResultListener implements LoginController.LoginResultListener {
    private LoginFragment2 fragment;

    LoginResultListener(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoginResult(LoginReturnCode response) {
        // Skipped while the fragment is detached, because getActivity() is then null.
        if (fragment.getActivity() != null) {
            InfoModuleHolder.showAlertDialog(fragment.activity, "", response.Message, "確認", new DismissClickListener9(this), "", null, null);
        }
    }
}
