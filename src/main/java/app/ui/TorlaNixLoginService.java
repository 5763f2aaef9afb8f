/*
 * Login action that ignores the password and requests a resend of the verification code for the
 * phone, passing the fixed value 630, a fixed client string and the pin.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public final class TorlaNixLoginService implements LoginAction {
    @Override
    public final Observable<LoginReturnCode> login(String phone, String verifyPin, String passwd) {

        return TorlaNixApiClient.resendVerifyCode(phone, 630, "TorlaNix",
                verifyPin);
    }
}
