package app.ui;

import com.torlanix.data.model.login.LoginThirdPartyReturnCode;

/**
 * Carries the member-token answer into the login screen: a known member is logged in, a member
 * to be bound goes to verification, a pending answer is asked once more, a failure is shown.
 */
final class LoginFragmentResultListener implements LoginController.TicketResultListener {
    private LoginFragment2 fragment;
    /**
     * Never reset, so each listener instance allows one retry in total, not one per check.
     */
    private boolean retried;

    LoginFragmentResultListener(LoginFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoginFinished() {
        // Nothing was checked, so only the in-progress state is reset.
        LoginController.resetLoginState(this.fragment.ticketPresenter);
    }

    @Override
    public final void onSuccess(LoginThirdPartyReturnCode result) {
        // A null activity means the fragment is detached; the answer is dropped instead of
        // navigating.
        if (this.fragment.getActivity() == null) {
            return;
        }
        this.fragment.ticketPresenter.loginHelper.navigateTo(LoginType2.ThirdParty);
    }

    @Override
    public final void onDataRequired(LoginThirdPartyReturnCode result) {
        if (this.fragment.getActivity() == null) {
            return;
        }
        this.fragment.showMessage2(AccountManager.getInstance().apiKey);
    }

    @Override
    public final void onRetry(LoginThirdPartyReturnCode result) {
        // One more try only, so a server that keeps answering "retry" cannot loop the screen.
        if (!this.retried) {
            this.retried = true;
            this.fragment.fetchMemberToken();
        } else {
            // A second "retry" is handled as a failure.
            onFailure(result);
        }
    }

    @Override
    public final void onFailure(LoginThirdPartyReturnCode result) {
        // The state is reset even when there is no message and no dialog is shown.
        LoginController.resetLoginState(this.fragment.ticketPresenter);
        if (result != null && result.getMessage() != null) {
            this.fragment.showErrorDialog(result.getMessage());
        }
    }
}
