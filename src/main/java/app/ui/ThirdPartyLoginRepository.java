/*
 * Implements login by requesting a resent verify code with the ThirdpartyAuth type. It passes the
 * first argument and the token through and returns the Observable.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public final class ThirdPartyLoginRepository implements LoginAction {
    @Override
    public final Observable<LoginReturnCode> login(String str, String token, String str3) {
        Observable<LoginReturnCode> resendLoginVerifyCode = TorlaNixApiClient.resendVerifyCode(str, 630, "ThirdpartyAuth", token);
        return resendLoginVerifyCode;
    }
}
