/*
 * Routes a login API response to the LoginPresenter handler that matches the runtime type of the
 * presenter's current auth API object. Errors go to the base subscriber first and then to the
 * view.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

final class LoginResponseObserver extends BaseSubscriber {
    private LoginPresenter handler;

    LoginResponseObserver(LoginPresenter handler) {
        this.handler = handler;
    }

    @Override
    public final void onNext(Object data) {
        // Every emitted value is expected to be a LoginReturnCode; anything else throws
        // ClassCastException.
        LoginReturnCode response = (LoginReturnCode) data;

        // The type checks run in order, and only the first match is used. Three of the types share
        // the send-code result handler. An auth API that matches none of them, including null,
        // drops the response.
        if (handler.authApi instanceof FacebookLoginAction) {
            LoginPresenter.onSendCodeResult(handler, response);
        } else if (handler.authApi instanceof AppLoginAction) {
            LoginPresenter.onFacebookRegisterResult(handler, response);
        } else if (handler.authApi instanceof LoginApiImpl) {
            LoginPresenter.onFacebookBindResult(handler, response);
        } else if (handler.authApi instanceof TorlaNixLoginService) {
            LoginPresenter.onSendCodeResult(handler, response);
        } else if (handler.authApi instanceof SocialLoginService) {
            LoginPresenter.onVerifyCodeResult(handler, response);
        } else if (handler.authApi instanceof SimpleLoginApi) {
            LoginPresenter.onCellPhoneVerifyResult(handler, response);
        } else if (handler.authApi instanceof ThirdPartyLoginRepository) {
            LoginPresenter.onSendCodeResult(handler, response);
        } else if (handler.authApi instanceof LoginApiRequest) {
            LoginPresenter.onThirdPartyBindResult(handler, response);
        } else if (handler.authApi instanceof LoginRequestImpl) {
            LoginPresenter.onThirdPartyLoginResult(handler, response);
        }
    }

    @Override
    public final void onError(Throwable e) {
        // Base error handling runs first, then the view shows the error's message.
        super.onError(e);
        handler.view.showError(e.getMessage());
    }
}
