/*
 * Handles the reply to the SMS-code login request by hiding the presenter's loading indicator and
 * then reacting to the return code.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

final class LoginSubscriber extends BaseSubscriber {
    private PhoneLoginPresenter presenter;

    LoginSubscriber(PhoneLoginPresenter presenter) {
        super();

        this.presenter = presenter;
    }

    @Override
        public final void onNext(Object o) {
            LoginReturnCode result = (LoginReturnCode)o;
        PhoneLoginPresenter ref = this.presenter;
        ref.view.hideLoading();
        // API3021 cancels the verify flow when the view supports it, API3022 and API3023 both pass
        // the message to onLoginResult, and API3029 shows it as text; any other code only hides
        // loading.
        if("API3021".equals(result.ReturnCode)) {
            if(ref.view instanceof PhoneVerifyCallback) {
                ((PhoneVerifyCallback)((PhoneVerifyCallback)ref.view)).onCancel();
            }
        } else if("API3022".equals(result.ReturnCode)) {
            ref.view.onLoginResult(result.Message, ref);
        } else if("API3023".equals(result.ReturnCode)) {
            ref.view.onLoginResult(result.Message, ref);
        } else if("API3029".equals(result.ReturnCode)) {
            ref.view.showText(result.Message);
        }
    }
}
