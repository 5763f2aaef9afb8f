package app.ui;

/**
 * View side of the phone login flow, including its loading state.
 */
public interface LoginView2
{
    void showLoading();

    void hideLoading();

    void resetState();

    void showText(String message);

    void onLoginResult(String str, PhoneLoginPresenter loginPresenter2);

    void showMessage(String message);

    void dismissDialog();

    void setAgreement(String memberPrivacyPolicy, boolean showMemberPrivacyPolicy);
}
