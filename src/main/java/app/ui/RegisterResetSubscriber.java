/*
 * Handles the reply to the password reset request from LoginPresenter2, hiding the presenter's
 * progress view and then routing by return code; codes other than the four handled leave the
 * screen as it is.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

final class RegisterResetSubscriber extends BaseSubscriber {
    private LoginPresenter2 presenter;

    RegisterResetSubscriber(LoginPresenter2 presenter2) {
        this.presenter = presenter2;
    }

    @Override
    public final void onNext(Object paramObject) {
        LoginReturnCode loginReturnCode = (LoginReturnCode) paramObject;
        // A null reply returns before hideProgress, so the progress view stays shown.
        if (loginReturnCode == null)
            return;

        this.presenter.view.hideProgress();

        if ("API3161".equals(loginReturnCode.ReturnCode)) {
            // API3161 navigates with TorlaNixReset. The other codes show the server message as
            // warning, info or plain message.
            presenter.navigator.navigate(LoginType2.TorlaNixReset);
            return;
        }

        if ("API3162".equals(loginReturnCode.ReturnCode)) {
            presenter.view.showWarning(loginReturnCode.Message);
            return;
        }

        if ("API3163".equals(loginReturnCode.ReturnCode)) {
            presenter.view.showInfo(loginReturnCode.Message);
            return;
        }

        if ("API3169".equals(loginReturnCode.ReturnCode)) {
            presenter.view.showMessage(loginReturnCode.Message);
            return;
        }

    }

    /**
     * Hiding progress on error as well keeps a failed request from leaving the progress view up.
     */
    @Override
    public final void onError(Throwable paramThrowable) {
        super.onError(paramThrowable);
        this.presenter.view.hideProgress();
    }
}
