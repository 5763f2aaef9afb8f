/*
 * LoginAction whose login passes the user name and the second argument, as the access token, to
 * resendVerifyCode with fixed values, ignoring the third argument.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public final class FacebookLoginAction implements LoginAction {

    @Override
    public Observable<LoginReturnCode> login(String userName, String accessToken, String source) {
        return TorlaNixApiClient.resendVerifyCode(userName, 630, "Facebook", accessToken);
    }
}
