/*
 * Gets a push registration token from Google Play services and caches it in member preferences,
 * next to the app version code stored in a separate preferences file. register reuses the cached
 * token only when the stored version matches the current one; otherwise it fetches a new token on
 * a background thread. Results are posted on the default EventBus as GCMRegEvent or GCMFailEvent,
 * carrying the caller's request code. A freshly fetched token is saved without its version;
 * saveAppVersion is called separately (WelcomeRegisterObserver does so after a successful server
 * reply), and until then the token is not reused.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.torlanix.event.GCMFailEvent;
import com.torlanix.event.GCMRegEvent;

import java.io.IOException;

public final class GcmRegistrar {
    /**
     * Key in the separate shared-preferences file that holds the version code the cached token
     * belongs to.
     */
    private static String appVersionKey = "nineyigcm.register.appver";
    private Context context;

    public GcmRegistrar(Context context) {
        this.context = context;
    }

    public static void saveToken(String token) {
        new MemberPreferences().putString("com.torlanix.gcm.token", token);
    }

    private String getSavedToken() {
        String registeredToken = new MemberPreferences().getString("com.torlanix.gcm.token");
        if (registeredToken.isEmpty()) {
            return "";
        } else {
            SharedPreferences sharedPreferences = this.context.getSharedPreferences("TorlanixGCMRegister", 0);
            // A missing entry defaults to Integer.MIN_VALUE, which does not match the package
            // versionCode or 0. A fresh install or an app update therefore makes the cached token
            // count as absent.
            int savedVersionCode = sharedPreferences.getInt(appVersionKey, Integer.MIN_VALUE);
            return savedVersionCode != this.getAppVersionCode() ? "" : registeredToken;
        }
    }

    private int getAppVersionCode() {
        try {
            PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup gives 0, and that value is what saveAppVersion stores and compares
            // against.
            return 0;
        }
    }

    public final void saveAppVersion() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("TorlanixGCMRegister", 0);
        int appVersionCode = this.getAppVersionCode();
        SharedPreferences.Editor ed = sharedPreferences.edit();
        ed.putInt(appVersionKey, appVersionCode);
        // commit writes synchronously, so the version is stored before the caller continues.
        ed.commit();
    }

    public static String fetchToken() throws IOException {
        ShopApplication context = ShopApplication.getInstance();
        InstanceID instanceID = InstanceID.getInstance(context);
        // A blocking network call, so register reaches it only from RegisterRetryTask on its own
        // thread. An IOException propagates to the caller.
        return instanceID.getToken("YOUR_GCM_SENDER_ID", GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
    }

    public final void register(final int requestCode) {
        Context context = ShopApplication.getInstance();
        final int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        boolean register;
        // An outdated Play services still goes on to register after showing a long toast. Any
        // other non-success result skips registration and posts no event.
        if (resultCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
            Toast.makeText(context, "請更新您的google play服務.謝謝", Toast.LENGTH_LONG).show();
            register = true;
        } else {
            if (resultCode != ConnectionResult.SUCCESS) {
                register = false;
            } else {
                register = true;
            }
        }

        if (register) {
            String registeredToken = this.getSavedToken();
            if (registeredToken.isEmpty()) {
                // Fetching blocks, so it runs on a new thread, and the resulting event is posted
                // from that thread.
                Thread registerThread = new Thread(new RegisterRetryTask(requestCode));
                registerThread.start();
            } else {
                EventBus.getDefault().post(new GCMRegEvent(registeredToken, requestCode));
            }
        }

    }

    /**
     * Background job that fetches and caches a fresh token, then reports the outcome with the
     * request code it was created with.
     */
    final class RegisterRetryTask implements Runnable {
        private int requestCode;
        private GcmRegistrar outer = GcmRegistrar.this;

        public RegisterRetryTask(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public final void run() {
            try {
                final String token = GcmRegistrar.fetchToken();
                GcmRegistrar.saveToken(token);
                EventBus.getDefault().post(new GCMRegEvent(token, requestCode));
            } catch (IOException e) {
                // The failure goes to Crashlytics with its message and the device id, and
                // GCMFailEvent lets listeners carry on without a token.
                Exception exception = new Exception("Message: " + e.getMessage() + " DeviceId: " + ResendVerificationItem.getDeviceId2(outer.context));
                Crashlytics.logException(exception);
                EventBus.getDefault().post(new GCMFailEvent(requestCode));
            }

        }
    }
}
