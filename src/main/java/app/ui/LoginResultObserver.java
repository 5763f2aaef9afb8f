/*
 * Handles a LoginReturnCode for a PhoneLoginPresenter. API3101 sends loginFacebookMember with
 * values from the stored session and passes its result to FacebookLoginObserver. API3102 and
 * API3103 reset the view and give a PhoneVerifyCallback view the next step name. API3109 resets
 * and shows the server message.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

final class LoginResultObserver extends BaseSubscriber {
    private PhoneLoginPresenter presenter;

    LoginResultObserver(PhoneLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object a) {
        // onNext expects a LoginReturnCode; any other item type throws ClassCastException here.
        LoginReturnCode it = (LoginReturnCode)a;
        if ("API3101".equals(it.ReturnCode)) {
            AppSettings settings = AppSettings.getInstance();
            // With no session, the token and device token are null and appId is -1; with one,
            // appId is the fixed value 630.
            String token = settings.session != null ? settings.session.getAccessToken() : null;
            int appId = AppSettings.getInstance().session != null ? 630 : -1;
            AppSettings settings2 = AppSettings.getInstance();
            String deviceToken = settings2.session != null ? settings2.session.getDeviceToken() : null;
            String platform = "AndroidApp";
            String device = "Mobile";
            TorlaNixApiClient.loginFacebookMember(token, appId, platform, device, deviceToken)
                    .subscribe(new FacebookLoginObserver(presenter));
        } else {
            if ("API3102".equals(it.ReturnCode)) {
                presenter.view.resetState();
                // The instanceof check keeps the step callback optional; a view without
                // PhoneVerifyCallback is only reset.
                if (presenter.view instanceof PhoneVerifyCallback) {
                    ((PhoneVerifyCallback)presenter.view).showMessage2("CellPhoneVerify");
                }
            } else if ("API3103".equals(it.ReturnCode)) {
                presenter.view.resetState();
                if (presenter.view instanceof PhoneVerifyCallback) {
                    ((PhoneVerifyCallback)presenter.view).showMessage2("Register");
                }
            } else if ("API3109".equals(it.ReturnCode)) {
                presenter.view.resetState();
                presenter.view.showMessage(it.Message);
            }
        }
    }
}
