/*
 * Maps a login result's return code to view updates. onEnd is always called first. API3041 shows
 * the footer with the result data, API3042 shows loading, and API3049 shows loading plus the
 * result message. A null result or any other code only ends.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

final class LoginResultSubscriber extends BaseSubscriber {

    private AuthTokenPresenter p;

    LoginResultSubscriber(AuthTokenPresenter presenter) {
        super();
        this.p = presenter;
    }

    @Override
    public final void onNext(Object object) {
        LoginReturnCode retCode = (LoginReturnCode)object;
        p.view.onEnd();
        if (retCode != null) {
            if ("API3041".equals(retCode.ReturnCode)) {
                p.view.showFooter(retCode.Data);
            } else if ("API3042".equals(retCode.ReturnCode)) {
                p.view.showLoading();
            } else if ("API3049".equals(retCode.ReturnCode)) {
                p.view.showLoading();
                p.view.showMessage(retCode.Message);
            }
        }
    }
}
