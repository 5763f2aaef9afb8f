package app.ui;

import android.content.Context;
import android.view.View;

/**
 * Starts loading, updates the navigation titles, then checks the phone number before asking for
 * confirmation.
 */
final class PhoneVerifyClickListener implements View.OnClickListener {
    final ThirdPartyPhoneVerifyFragment fragment;

    PhoneVerifyClickListener(ThirdPartyPhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AppSingleton3 instance = ThirdPartyPhoneVerifyFragment.getSettingsSingleton();
        AppSettings settings = instance.settings;
        if (settings != null) {
            settings.startLoading();
        }
        NavigationManager navigationManager = ThirdPartyPhoneVerifyFragment.getNavigationManager();
        String string = this.fragment.getString(R.string.loginverify_title);
        String string2 = this.fragment.getString(R.string.loginverify_posttitle);
        String string3 = this.fragment.getString(R.string.loginverify_postfooter);
        Navigator navigator = navigationManager.navigator;
        if (navigator != null) {
            navigator.navigateTo(string, string2, string3);
        }

        // The check runs after loading has started, so the invalid branch must stop it again.
        String obj = this.fragment.phoneInput.editText.getText().toString();
        if (this.fragment.isValidPhone(obj)) {
            Context activity = this.fragment.getActivity();
            String string4 = this.fragment.getActivity().getResources().getString(
                    R.string.loginverify_recheckalerttext);
            ThirdPartyRegisterListener thirdPartyRegisterListener =
                    new ThirdPartyRegisterListener(
                    this);

            ConfirmDialogListener thirdPartyConfirmDialogListener = new ConfirmDialogListener(this);


            // Asks the user to recheck the number; the positive button goes on to registration and
            // the negative one to the confirm listener.
            InfoModuleHolder.showAlertDialog(
                    activity,
                    "",
                    string4,
                    activity.getString(R.string.login_acountcorrect),
                    thirdPartyRegisterListener,
                    activity.getString(R.string.login_acountincorrect),
                    thirdPartyConfirmDialogListener
                    ,
                    null
                   );
        } else {
            AppSingleton3 instance2 = ThirdPartyPhoneVerifyFragment.getSettingsSingleton();
            AppSettings settings2 = instance2.settings;
            // Loading has to be stopped here because no request is made for an invalid number.
            if (settings2 != null) {
                settings2.stopLoading();
            }

            this.fragment.showErrorMessage(this.fragment.getActivity().getResources().getString(
                    R.string.loginverify_errortext));
        }
    }
}
