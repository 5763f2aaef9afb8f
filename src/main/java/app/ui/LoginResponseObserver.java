package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

/**
 * Routes a login response to the presenter handler that matches the kind of auth API in use.
 */
final class LoginResponseObserver extends BaseSubscriber {
    private LoginPresenter handler;

    LoginResponseObserver(LoginPresenter handler) {
        this.handler = handler;
    }

    @Override
    public final void onNext(Object data) {
        LoginReturnCode response = (LoginReturnCode) data;

        // Order matters only if one object matches several types; the first match wins. Several
        // types share the same handler.
        if (handler.authApi instanceof FacebookLoginAction) {
            LoginPresenter.access$3300(handler, response);
        } else if (handler.authApi instanceof AppLoginAction) {
            LoginPresenter.access$3000(handler, response);
        } else if (handler.authApi instanceof LoginApiImpl) {
            LoginPresenter.access$3100(handler, response);
        } else if (handler.authApi instanceof TorlaNixLoginService) {
            LoginPresenter.access$3300(handler, response);
        } else if (handler.authApi instanceof SocialLoginService) {
            LoginPresenter.access$2900(handler, response);
        } else if (handler.authApi instanceof SimpleLoginApi) {
            LoginPresenter.access$3200(handler, response);
        } else if (handler.authApi instanceof ThirdPartyLoginRepository) {
            LoginPresenter.access$3300(handler, response);
        } else if (handler.authApi instanceof LoginApiRequest) {
            LoginPresenter.access$2300(handler, response);
        } else if (handler.authApi instanceof LoginRequestImpl) {
            // An auth API of any other type is ignored and the response is dropped.
            LoginPresenter.access$2800(handler, response);
        }
    }

    @Override
    public final void onError(Throwable e) {
        // Base error handling runs first, then the view shows its generic error.
        super.onError(e);
        handler.view.showError();
    }
}
