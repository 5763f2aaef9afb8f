package app.ui;

/**
 * Login actions of the phone and e-mail verification screens.
 */
public interface VerifyPresenter {
    void verifyPhoneCode(String code, String token, String phone);

    void loginWithEmail(String email, String code);

    void registerWithEmail(String code, String email);
}
