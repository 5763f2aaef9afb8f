package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * Handles the reply of a login by app account: on success the member token is fetched, otherwise
 * the server's message is shown.
 */
final class AppLoginResultListener implements LoginController.LoginResultListener {
    private LoginFragment2 fragment;

    AppLoginResultListener(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoginResult(LoginReturnCode response) {
        // A reply that arrives after the fragment detached, or a null reply, is ignored.
        if (this.fragment.getActivity() == null || response == null) {
            return;
        }
        // Only API0001 counts as success; any other code, including null, shows the message.
        if (ApiCode.API0001.toString().equals(response.ReturnCode)) {
            this.fragment.fetchMemberToken();
        } else {
            this.fragment.showErrorDialog(response.Message);
        }
    }
}
