/*
 * Handles the server's reply to push-token registration on the welcome page. On a success code it
 * caches the token and records the current app version, so GcmRegistrar will reuse that token. It
 * then marks registration done and asks the activity to navigate. On error, the offline view is
 * hidden.
 */
package app.ui;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.apiresponse.ReturnCode;

public final class WelcomeRegisterObserver extends BaseSubscriber {
    private WelcomePageActivity activity;
    private String token;

    public WelcomeRegisterObserver(WelcomePageActivity activity, String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public final void onNext(Object o) {
        ReturnCode rtnCode = (ReturnCode) o;

        // Created lazily whatever the return code turns out to be.
        if (AppRegisterDate.instance == null) {
            AppRegisterDate.instance = new AppRegisterDate();
        }

        // Any other return code leaves all state unchanged.
        if (rtnCode.ReturnCode.equals(ApiCode.API0001.toString())) {
            new MemberPreferences().putString("com.torlanix.gcm.token", this.token);
            // Stamps the version that getSavedToken compares against, which makes the cached token
            // reusable on later launches.
            new GcmRegistrar(this.activity).saveAppVersion();
            WelcomePageActivity.setGcmRegistered(this.activity, true);
            WelcomePageActivity.setTorlanixReady(this.activity, false);
            WelcomePageActivity.tryNavigate(this.activity);
        }
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
        WelcomePageActivity.hideOfflineView(this.activity);
    }
}
