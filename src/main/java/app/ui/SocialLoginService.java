/*
 * Login action that sends the phone, password and verification pin to the member verify-code
 * confirmation call along with the fixed value 630, returning the result as an observable return
 * code.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public final class SocialLoginService implements LoginAction {
    @Override
    public final Observable<LoginReturnCode> login(String phone, String verifyPin, String passwd) {

        return TorlaNixApiClient.confirmTorlaNixMemberVerifyCode(phone, 630, passwd, verifyPin);
    }
}
