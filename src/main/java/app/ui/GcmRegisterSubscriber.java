/*
 * Handles the server's reply to a push token registration. On the success code it stores the token
 * in member preferences and records the app version through GcmRegistrar. On any other code, or a
 * null reply, it only reports a non-fatal exception to Crashlytics.
 */
package app.ui;

import com.crashlytics.android.Crashlytics;
import com.torlanix.data.model.apiresponse.ReturnCode;

final class GcmRegisterSubscriber extends BaseSubscriber<ReturnCode> {

    private TokenRefreshService service;
    private String regId;

    @Override
    public void onNext(ReturnCode result) {
        if (result != null && ApiCode.API0001.toString().equals(result.ReturnCode)) {
            String regId = this.regId;
            MemberPreferences memberPreferences = new MemberPreferences();
            memberPreferences.putString("com.torlanix.gcm.token", regId);

            // Logged on success as well, as a non-fatal marker that the update finished.
            Crashlytics.logException(new Exception("onRequestFinished update"));

            GcmRegistrar registrar = new GcmRegistrar(this.service);
            registrar.saveAppVersion();
        }
        else if (result != null) {
            Crashlytics.logException(new Exception("onRequestFinished update error, ReturnCode: " + result.ReturnCode + ", msg: " + result.Message));
        } else {
            Crashlytics.logException(new Exception("onRequestFinished register error, result is null"));
        }
    }

    GcmRegisterSubscriber(TokenRefreshService service, String regId) {
        this.service = service;
        this.regId = regId;
    }
}
