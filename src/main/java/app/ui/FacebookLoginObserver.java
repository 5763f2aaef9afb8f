/*
 * Handles the LoginReturnCode of the Facebook member login for a PhoneLoginPresenter: API3141
 * navigates to FacebookLogin through the presenter's loginHelper, API3149 resets the view and
 * shows the server message, and other codes are ignored.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

final class FacebookLoginObserver extends BaseSubscriber {
    private PhoneLoginPresenter presenter;

    FacebookLoginObserver(PhoneLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object a) {
        LoginReturnCode it = (LoginReturnCode)a;
        PhoneLoginPresenter phoneLoginPresenter = this.presenter;
        if ("API3141".equals(it.ReturnCode)) {
            phoneLoginPresenter.loginHelper.navigateTo(LoginType2.FacebookLogin);
        } else {
            if ("API3149".equals(it.ReturnCode)) {
                phoneLoginPresenter.view.resetState();
                phoneLoginPresenter.view.showMessage(it.Message);
            }
        }
    }
}
