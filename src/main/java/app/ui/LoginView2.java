package app.ui;

/**
 * View side of the phone login flow, including loading state from LoadListener.
 */
public interface LoginView2 extends LoadListener
{
    void showText(String message);

    void onLoginResult(String str, PhoneLoginPresenter loginPresenter2);

    void showMessage(String message);

    void dismissDialog();

    void setAgreement(String memberPrivacyPolicy, boolean showMemberPrivacyPolicy);
}
