/*
 * Login API backed directly by TorlaNixApiClient. login starts member registration for a phone
 * number and shop, and loginWithCode asks for the registration status of a token and request code.
 * Each method returns the client's Observable as it is.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public final class LoginApiClientImpl implements LoginApi
{
    @Override
    public final Observable<LoginReturnCode> login(String phoneNumber, int shopId) {

        Observable<LoginReturnCode> apiClient = TorlaNixApiClient.createTorlaNixMemberRegister(phoneNumber, shopId);

        return apiClient;
    }

    @Override
    public final Observable<LoginReturnCode> loginWithCode(String token, int requestCode) {

        Observable<LoginReturnCode> apiClient = TorlaNixApiClient.getTorlaNixMemberRegisterStatus(token, requestCode);

        return apiClient;
    }
}
