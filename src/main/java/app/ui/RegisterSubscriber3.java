/*
 * Handles the reply to the register-style login by hiding loading and then mapping the return code
 * to a view action. Which codes apply depends on the repository type: LoginApiClientImpl expects
 * API303x codes, and any other repository expects API311x codes.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;

final class RegisterSubscriber3 extends BaseSubscriber {
    private PhoneLoginPresenter presenter;

    RegisterSubscriber3(PhoneLoginPresenter presenter) {
        super();

        this.presenter = presenter;
    }

    @Override
    public final void onNext(Object data) {
        LoginReturnCode result = (LoginReturnCode)data;
        final PhoneLoginPresenter ref;
        // Both branches begin the same way. They differ only in the codes they expect and in
        // taking a TitledItem repository's title as the agreement name.
        if(this.presenter.repository instanceof LoginApiClientImpl) {
            ref = this.presenter;
            ref.view.hideLoading();
            // API3031 and API3034 open the agreement named Register, with false and true. API3032
            // shows the message, API3033 shows an error dialog when the view supports it, and
            // API3039 shows text. Any other code does nothing more.
            if ("API3031".equals(result.ReturnCode)) {
                ref.view.setAgreement("Register", false);
            } else if (!"API3032".equals(result.ReturnCode)) {
                if ("API3033".equals(result.ReturnCode)) {
                    if (ref.view instanceof PhoneVerifyCallback) {
                        ((PhoneVerifyCallback)((PhoneVerifyCallback)ref.view)).showErrorDialog(result.ReturnCode);
                    }
                } else if ("API3034".equals(result.ReturnCode)) {
                    ref.view.setAgreement("Register", true);
                } else if ("API3039".equals(result.ReturnCode)) {
                    ref.view.showText(result.Message);
                }
            } else {
                ref.view.showMessage(result.Message);
            }
        } else {
            ref = this.presenter;
            ref.view.hideLoading();
            // API3111 and API3114 mirror 3031 and 3034 but prefer the TitledItem title. API3113
            // closes the dialog, and 3112 and 3119 mirror 3032 and 3039.
            if("API3111".equals(result.ReturnCode)) {
                if(ref.repository instanceof TitledItem) {
                    ref.view.setAgreement(((TitledItem)ref.repository).title, false);
                } else {
                    ref.view.setAgreement("Register", false);
                }
            } else if("API3112".equals(result.ReturnCode)) {
                ref.view.showMessage(result.Message);
            } else if("API3113".equals(result.ReturnCode)) {
                ref.view.dismissDialog();
            } else if("API3114".equals(result.ReturnCode)) {
                if(ref.repository instanceof TitledItem) {
                    ref.view.setAgreement(((TitledItem)ref.repository).title, true);
                } else {
                    ref.view.setAgreement("Register", true);
                }
            } else if("API3119".equals(result.ReturnCode)) {
                ref.view.showText(result.Message);
            }
        }
    }
}
