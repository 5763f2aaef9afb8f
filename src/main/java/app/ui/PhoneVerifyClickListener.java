/*
 * Handles the verify button on the third-party phone screen. It first tells the shared load
 * listener to begin and logs a tracking event, then checks the typed phone number. A valid number
 * opens a confirm dialog whose two buttons hand off to separate listeners. An invalid number ends
 * loading and shows an error.
 */
package app.ui;

import android.content.Context;
import android.view.View;

final class PhoneVerifyClickListener implements View.OnClickListener {
    final ThirdPartyPhoneVerifyFragment fragment;

    PhoneVerifyClickListener(ThirdPartyPhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AppSingleton3 instance = AppSingleton3.getInstance();
        LoadListener settings = instance.settings;
        // The listeners on both singletons may be unset, so each call is guarded by a null check.
        if (settings != null) {
            settings.onBegin();
        }
        NavigationManager navigationManager = NavigationManager.getInstance();
        String string = this.fragment.getString(R.string.loginverify_title);
        String string2 = this.fragment.getString(R.string.loginverify_posttitle);
        String string3 = this.fragment.getString(R.string.loginverify_postfooter);
        TrackingCallback navigator = navigationManager.delegate;
        if (navigator != null) {
            navigator.logEvent(string, string2, string3);
        }

        String obj = this.fragment.phoneInput.editText.getText().toString();
        // onBegin has already run, so the invalid branch calls onEnd itself before it shows the
        // error, since no request follows.
        if (this.fragment.isValidPhone(obj)) {
            Context activity = this.fragment.getActivity();
            String string4 = this.fragment.getActivity().getResources().getString(
                    R.string.loginverify_recheckalerttext);
            ThirdPartyRegisterListener thirdPartyRegisterListener =
                    new ThirdPartyRegisterListener(
                    this);

            ConfirmDialogListener thirdPartyConfirmDialogListener = new ConfirmDialogListener(this);


            // The dialog has an empty title. The positive button uses the account-correct label
            // and the negative button the account-incorrect label, each with its own listener.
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
            AppSingleton3 instance2 = AppSingleton3.getInstance();
            LoadListener settings2 = instance2.settings;
            if (settings2 != null) {
                settings2.onEnd();
            }

            this.fragment.showErrorMessage(this.fragment.getActivity().getResources().getString(
                    R.string.loginverify_errortext));
        }
    }
}
