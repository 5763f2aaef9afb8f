/*
 * Receives the login return code and stores it on LoginController. When a third-party listener is
 * set, one API code continues with a third-party login and a second code reports the result to
 * that listener; any other code is only stored. Errors get the base handling, then go to the
 * controller's error path.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * Subscriber to capture user login flow result.
 */
public final class LoginResultSubscriber2 extends BaseSubscriber<LoginReturnCode> {

    private LoginController loginController;

    /** constructor */
    public LoginResultSubscriber2(LoginController loginController) {
        this.loginController = loginController;
    }

    @Override
    public final void onNext(LoginReturnCode loginReturnCode) {
        this.loginController.loginResult = loginReturnCode;
        if (this.loginController.thirdPartyListener != null) {
            if (ApiConstants.apiCodeOne.equals(this.loginController.loginResult.ReturnCode)) {
                // Continues a third-party login instead of reporting back, since this code means
                // the flow can proceed.
                this.loginController.loginHelper.login(LoginType2.ThirdParty);
            } else if (ApiConstants.apiCodeTwo.equals(this.loginController.loginResult.ReturnCode)) {
                this.loginController.thirdPartyListener.onLoginReturned(this.loginController.loginResult);
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        this.loginController.handleLoginError();
    }
}
