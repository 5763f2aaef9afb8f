package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * Subscriber of a login by app account: stores the reply on the controller and passes it to the
 * controller's app-login listener, if one is set.
 */
final class AppLoginSubscriber extends BaseSubscriber<LoginReturnCode> {
    private LoginController controller;

    AppLoginSubscriber(LoginController controller) {
        this.controller = controller;
    }

    @Override
    public final void onNext(LoginReturnCode loginReturnCode) {
        // The reply is stored even without a listener, and before the listener runs, so the
        // listener can read it.
        this.controller.loginResult = loginReturnCode;
        if (this.controller.appLoginListener != null) {
            this.controller.appLoginListener.onLoginResult(loginReturnCode);
        }
    }
}
