/*
 * Handles the register request's return code for the third-party phone screen. It first ends the
 * shared load signal, then acts on the code: it pushes a phone verify screen or the login screen,
 * or shows an error or an alert. Codes other than the five checked do nothing beyond ending
 * loading.
 */
package app.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;

final class RegisterSubscriber2 extends BaseSubscriber {
    private ThirdPartyRegisterListener owner;

    RegisterSubscriber2(ThirdPartyRegisterListener listener) {
        this.owner = listener;
    }

    @Override
    public final void onNext(Object o) {
        ReturnCode query = (ReturnCode) o;
        // onEnd runs before the code is read, so loading stops for every result, whether it
        // matches or not.
        LoadListener settings = AppSingleton3.getInstance().settings;
        if (settings != null) {
            settings.onEnd();
        }

        if (ApiCodeGroupA.apiCode3211.equals(query.ReturnCode)) {
            // apiCode3211 and apiCode3214 push the same verify screen with the typed phone and the
            // token. They differ only in the fourth argument, false versus true.
            this.owner.owner.fragment.pushFragment(
                    PhoneVerifyFragment.newInstance(this.owner.owner.fragment.phoneInput.editText.getText().toString(), "Register",
                            false,
                            false, this.owner.owner.fragment.token));
        } else if (ApiCodeGroupA.apiCode3212.equals(query.ReturnCode)) {
            this.owner.owner.fragment.showErrorMessage(query
                    .Message);
        } else if (ApiCodeGroupA.apiCode3213.equals(query.ReturnCode)) {
            this.owner.owner.fragment.pushFragment(LoginFragment2.newInstance());
        } else if (ApiCodeGroupA.apiCode3214.equals(query.ReturnCode)) {
            this.owner.owner.fragment.pushFragment(
                    PhoneVerifyFragment.newInstance(this.owner.owner.fragment.phoneInput.editText.getText().toString(),
                            "Register", false, true,
                            this.owner.owner.fragment.token));
        } else if (ApiCodeGroupA.apiCode3219.equals(query.ReturnCode)) {
            InfoModuleHolder.showAlertDialog(this.owner.owner.fragment.getActivity(), "", query
                    .Message, "確認", new NegativeClickListener(), "", null, null);
        }
    }
}
