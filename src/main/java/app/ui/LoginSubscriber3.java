/*
 * Handles the password reset reply for PasswordResetPresenter: after hiding progress, API3041 and
 * API3042 both push the presenter's loading and reset-pending state to the view, API3049 shows the
 * server message, and other codes change nothing more.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

final class LoginSubscriber3 extends BaseSubscriber {

    private PasswordResetPresenter presenter;

    LoginSubscriber3(PasswordResetPresenter presenter2) {
        super();
        this.presenter = presenter2;
    }

    @Override
    public final void onNext(Object param) {
        LoginReturnCode login = (LoginReturnCode) param;
        // A null reply returns before hideProgress, leaving the progress view shown.
        if (login == null)
            return;

        PasswordResetPresenter myPresenter = presenter;

        myPresenter.view.hideProgress();

        if ("API3041".equals(login.ReturnCode)) {
            myPresenter.view.setLoadingState(myPresenter.loading, myPresenter.resetPending);
            return;
        }

        if ("API3042".equals(login.ReturnCode)) {
            myPresenter.view.setLoadingState(myPresenter.loading, myPresenter.resetPending);
            return;
        }

        if ("API3049".equals(login.ReturnCode)) {
            myPresenter.view.showMessage(login.Message);
            return;
        }

    }

}
