/*
 * LabeledItem2 entry with a fixed label and icon, and a getCount of 0. It also offers a static
 * device-id helper. getDeviceId2 reads a cached id from private SharedPreferences and returns it
 * when present. On a miss it asks TelephonyManager, falls back to Settings.Secure.ANDROID_ID when
 * that returns null, and logs that fallback to Crashlytics as a non-fatal exception. The id is
 * then saved with a synchronous commit, so later calls return it from preferences.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;

public class ResendVerificationItem implements LabeledItem2 {

    @Override
    public String getLabel() {
        return "重發驗證碼";
    }

    @Override
    public int getLevel() {
        return R.drawable.ic_edit_phone_number;
    }

    @Override
    public int getCount() {
        return 0;
    }

    public static String getDeviceId2(Context context) {
        SharedPreferences prefPrivate = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
        String deviceId = prefPrivate.getString("com.torlanix.shopapp.pref.key.device.id", null);
        // Both null and empty cached values count as a miss and trigger a fresh lookup.
        if (TextUtils.isEmpty(deviceId)) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();

            if (deviceId == null) {
                deviceId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                Crashlytics.logException(new Exception("Device Id call"));
            }

            SharedPreferences prefPrivate1 = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefPrivate1.edit();
            editor.putString("com.torlanix.shopapp.pref.key.device.id", deviceId);
            // commit writes synchronously, so the id is stored before the method returns.
            editor.commit();
        }
        return deviceId;
    }

    public Context context;


    public ResendVerificationItem() {}

    public ResendVerificationItem(FragmentActivity context) {
        this.context = context;
    }
}
