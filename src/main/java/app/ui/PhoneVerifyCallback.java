/*
 * Callbacks for the phone-verify view, adding cancel, message and error-dialog hooks to
 * LoginView2.
 */
package app.ui;

public interface PhoneVerifyCallback extends LoginView2 {

    void onCancel();

    void showMessage2(String message);

    void showErrorDialog(String message);

}
