/*
 * Handles the welcome page's registration reply, and every reply saves the register date. On
 * API0001 it stores the auth cookie value and guid, rebuilds the app's cookie header and saves the
 * udid. It then marks the welcome page's flags as ready and lets the page try to navigate. Other
 * codes show the server message in a dialog, and errors hide the offline view after the base
 * handling.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.torlanix.WelcomePageActivity;
import com.torlanix.data.model.apiresponse.ReturnCode;

public final class WelcomeSubscriber extends BaseSubscriber {
    final WelcomePageActivity activity;

    public WelcomeSubscriber(WelcomePageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onNext(Object o) {
        ReturnCode result = (ReturnCode)o;
        // Created lazily, so the date is saved even on the first reply.
        if(AppRegisterDate.instance == null) {
            AppRegisterDate.instance = new AppRegisterDate();
        }

        AppRegisterDate.instance.saveRegisterDate();
        if(result.ReturnCode.equals(ApiCode.API0001.toString())) {
            FeatureFlags sharedPrefsManager = FeatureFlags.getInstance(activity);
            String uAuth = result.uAUTH;
            sharedPrefsManager.preferences.edit().putString("com.torlanix.cookie.uauth", uAuth).apply();
            new MemberPreferences().putString("com.torlanix.app.guid", result.Data);
            ShopApplication app = ShopApplication.getApplication();
            app.userAgent = CookieHelper.buildCookieHeader(app);
            // The udid is written back to the helper's own preferences with commit, which writes
            // synchronously, unlike the apply above.
            UdidHelper udidHelper = WelcomePageActivity.getDeepLinkHelper(activity);
            String udid = WelcomePageActivity.getDeepLinkHelper(activity).getUdid();
            SharedPreferences.Editor editor = udidHelper.preferences.edit();
            editor.putString("udidhelper.udid.param", udid);
            editor.commit();
            WelcomePageActivity.setGcmRegistered(activity, true);
            WelcomePageActivity.setTorlanixReady(activity, true);
            // Both flags are already true when tryNavigate runs.
            WelcomePageActivity.tryNavigate(activity);
        } else {
            (new android.app.AlertDialog.Builder(activity)).setMessage(result.Message).setPositiveButton(R.string.ok, new FinishActivityClickListener3(this)).show();
        }
    }

    @Override
    public final void onError(Throwable e) {
        // Base error handling runs before the offline view is hidden.
        super.onError(e);
        WelcomePageActivity.hideOfflineView(activity);
    }
}
