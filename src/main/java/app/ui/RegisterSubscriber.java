/*
 * Handles the response to the notification registration sent by TokenRefreshService. It always
 * records the register date first. On an API0001 code it stores the returned uAuth and guid,
 * rebuilds the app's user agent from the cookie header and persists the udid. Other codes and a
 * null response are only logged to Crashlytics.
 */
package app.ui;

import android.content.SharedPreferences;

import com.crashlytics.android.Crashlytics;
import com.torlanix.data.model.apiresponse.ReturnCode;

final class RegisterSubscriber extends BaseSubscriber {
    private TokenRefreshService service;

    RegisterSubscriber(TokenRefreshService service) {
        this.service = service;
    }

    @Override
    public final void onNext(Object response) {
        ReturnCode item = (ReturnCode)response;
        // The AppRegisterDate singleton is created on first use, so the date is saved even when
        // the response is null.
        if(AppRegisterDate.instance == null) {
            AppRegisterDate.instance = new AppRegisterDate();
        }
        AppRegisterDate.instance.saveRegisterDate();
        if(item != null && ApiCode.API0001.toString().equals(item.ReturnCode)) {
            Exception e = new Exception("onRequestFinished register, guid: " + item.Data);
            Crashlytics.logException(e);
            FeatureFlags prefsManager = FeatureFlags.getInstance(this.service);
            String uAuth = item.uAUTH;
            prefsManager.preferences.edit().putString("com.torlanix.cookie.uauth", uAuth).apply();
            MemberPreferences memberPreferences = new MemberPreferences();
            memberPreferences.putString("com.torlanix.app.guid", item.Data);
            ShopApplication app = ShopApplication.getApplication();
            // Rebuilt only after the new uAuth and guid have been written.
            app.userAgent = CookieHelper.buildCookieHeader(app);
            UdidHelper udidHelper = this.service.udidHelper;
            String udid = this.service.udidHelper.getUdid();
            SharedPreferences.Editor editor = udidHelper.preferences.edit();
            editor.putString("udidhelper.udid.param", udid);
            // commit writes synchronously, unlike the apply used for uAuth above.
            editor.commit();
        } else if(item != null) {
            Exception e1 = new Exception("onRequestFinished register error, ReturnCode: " + item.ReturnCode + ", msg: " + item.Message);
            Crashlytics.logException(e1);
        } else {
            Exception e2 = new Exception("onRequestFinished register error, item is null");
            Crashlytics.logException(e2);
        }

    }
}
