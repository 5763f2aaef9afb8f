/*
 * Login action that confirms a phone verification with TorlaNixApiClient for shop 630, sending the
 * phone number and the one-time code.
 */
package app.ui;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public final class SimpleLoginApi implements LoginAction {
    @Override
    public final Observable<LoginReturnCode> login(String phoneNumber, String otp, String actionType)
    {
        return TorlaNixApiClient.confirmTorlaNixMemberPhoneDialVerify(phoneNumber, 630, otp);
    }
}
