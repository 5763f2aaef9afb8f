/*
 * Reacts to instance-id token refreshes. onTokenRefresh prepares prefs and udidHelper, then
 * requests the app notification through AppNotificationSubscriber. tokenTask fetches the token and
 * posts it to handler. TokenHandler then either updates the token for a logged-in device with a
 * known udid, or registers the device and hands the result to RegisterSubscriber. udidHelper is
 * set only in onTokenRefresh, so a message handled before then finds it null.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.iid.InstanceIDListenerService;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.lang.ref.WeakReference;

public class TokenRefreshService extends InstanceIDListenerService {

    TokenFetchTask tokenTask = new TokenFetchTask(this);
    /**
     * Created along with the service and bound to the looper of the thread that creates it.
     */
    final TokenRefreshService.TokenHandler handler = new TokenRefreshService.TokenHandler(this);
    UdidHelper udidHelper;
    private SharedPreferences prefs;

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        this.prefs = ShopApplication.getInstance().getSharedPreferences("com.torlanix.shared.preference", 0);
        this.udidHelper = new UdidHelper(ShopApplication.getInstance());
        // The exception is created but not thrown; it only records the refresh in Crashlytics.
        Exception e = new Exception("onTokenRefresh");
        Crashlytics.logException(e);
        TorlaNixApiClient.fetchAppNotification().subscribe(new AppNotificationSubscriber(this));
    }


    static final class TokenHandler extends Handler {
        /**
         * A weak reference, so a queued message does not keep the service alive; messages that
         * arrive after the service is collected are dropped.
         */
        private WeakReference<TokenRefreshService> ownerRef;

        TokenHandler(TokenRefreshService owner) {
            this.ownerRef = new WeakReference(owner);
        }

        @Override
        public final void handleMessage(Message msg) {
            TokenRefreshService owner = (TokenRefreshService)this.ownerRef.get();
            if(owner != null) {
                Exception e;
                switch(msg.what) {
                    case 0:
                        String token = msg.obj.toString();
                        // The update path needs both a login and a udid that matches this device's
                        // id. Otherwise the device registers with its udid, and RegisterSubscriber
                        // handles the result.
                        if(CookieHelper.isLoggedIn(ShopApplication.getApplication()) && owner.udidHelper.hasUdid(ResendVerificationItem.getDeviceId2(owner))) {
                            String gu = (new MemberPreferences()).getString("com.torlanix.app.guid");
                            e = new Exception("getNotifyUpdateTokenRequest, guid: " + gu + ", registerInstanceID: " + token);
                            Crashlytics.logException(e);
                            TorlaNixApiClient.updateNotifyToken(gu, token).subscribe(new GcmRegisterSubscriber(owner, token));
                        } else {
                            String udid = owner.udidHelper.getUdid();
                            Exception e1 = new Exception("getNotifyRegisterRequest, udid: " + udid + ", registerInstanceID: " + token);
                            Crashlytics.logException(e1);
                            TorlaNixApiClient.registerNotify(udid, 630, token).subscribe(new RegisterSubscriber(owner));
                        }
                        break;
                    // The error path only logs. Other what values are ignored.
                    case 1:
                        String msg1 = msg.obj.toString();
                        e = new Exception("getInstanceID error, msg: " + msg1);
                        Crashlytics.logException(e);
                }
            }

        }
    }
}
