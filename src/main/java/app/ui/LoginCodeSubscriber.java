/*
 * RxJava subscriber for a login request. A successful response goes to the fragment's return-code
 * handler, and an error hides the progress indicator after the base handling.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

final class LoginCodeSubscriber extends BaseSubscriber {
    private LoginClickListener2 presenter;

    LoginCodeSubscriber(LoginClickListener2 presenter) {
        this.presenter = presenter;
    }

    public final void onNext(Object response) {
        // The emitted value must be a LoginReturnCode, or the cast throws.
        LoginReturnCode returnCode = (LoginReturnCode) response;
        this.presenter.fragment.handleLoginReturnCode(returnCode);
    }

    public final void onError(Throwable e) {
        // The base error handling runs first, then the progress indicator shown for the request is
        // removed.
        super.onError(e);
        this.presenter.fragment.hideProgress();
    }
}
