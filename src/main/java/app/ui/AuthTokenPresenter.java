/*
 * Sends the given password to TorlaNixApiClient.getPhoneDialVerifyStatus and hands the result to a
 * LoginResultSubscriber built around this presenter. The package-visible view field holds the
 * PhoneVerifyFragment passed in.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.torlanix.retrofit.TorlaNixApiClient;

public final class AuthTokenPresenter implements LoginTokenCallback {
    private Context context;
    ShopPageView view;

    public AuthTokenPresenter(FragmentActivity context, PhoneVerifyFragment view) {
        this.view = view;
        this.context = context;
        this.view = view;
    }

    @Override
    public final void loginWithToken(String password) {
        TorlaNixApiClient.getPhoneDialVerifyStatus(password)
                .subscribe(new LoginResultSubscriber(this));
    }
}
