/*
 * Implements LoginApi by forwarding each call to a static TorlaNixApiClient method and returning
 * its Observable unchanged. login also sends the stored token, while loginWithCode sends only the
 * phone number and code. A static helper builds a view Intent for the app's market page.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;

public class ApiLoginService implements LoginApi {

    /**
     * Stays null when the no-argument constructor is used, and login then passes null through.
     */
    public String token;

    public ApiLoginService() {
    }

    @Override
    public Observable<LoginReturnCode> login(String phoneNumber, int otp) {
        return TorlaNixApiClient.createFacebookMemberRegister(token,
                phoneNumber,
                otp);
    }

    public ApiLoginService(String token) {
        this.token = token;
    }

    @Override
    public Observable<LoginReturnCode> loginWithCode(String phoneNumber, int Otp) {
        return TorlaNixApiClient.getFacebookMemberRegisterStatus(phoneNumber, Otp);
    }

    public static Intent createMarketIntent(Activity act) {
        final String googlePlayAppStr = "market://details?id=" + act.getPackageName();
        final Uri marketUri = Uri.parse(googlePlayAppStr);
        return new Intent(Intent.ACTION_VIEW, marketUri);
    }

}
