/*
 * Rx mapping step that stores the Facebook login's access token in the fragment's session, then
 * returns the fetchFBData request made with that stored token.
 */
package app.ui;

import com.torlanix.data.model.fanpage.FBLogin;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

final class FbLoginTokenFunc implements Func1 {

    private FanPageFragment owner;

    FbLoginTokenFunc(FanPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object param) {
        // Func1 is raw, so any input that is not an FBLogin fails with ClassCastException.
        FBLogin fbLogin = (FBLogin) param;
        owner.session.setAccessToken(fbLogin.getAccessToken());
        return TorlaNixApiClient.fetchFBData(KeyValueLookup.getSixthValue(), owner.session.getAccessToken());
    }
}
