package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * UDIDHelper 負責提供 UDID
 * 當裝置的 UDID 無法取得時，改以硬體的 mac address為替代方案
 */
public class UdidHelper {

    public SharedPreferences preferences;
    private Context context;

    public UdidHelper(Context context) {
        this.context = context;
        preferences = context
                .getSharedPreferences("udidhelper.udidsharepreference",
                        Context.MODE_PRIVATE);
    }

    /**
     * 取得使用者的 udid
     * 若 UDID 取不到時，會取mac address當作 udid
     *
     * @return UDID 或 MAC:xxx
     */
    public final String getUdid() {
        String udid = ResendVerificationItem.getDeviceId2(context);
        // A null id and an empty id are both treated as unavailable.
        if (udid != null ? !udid.isEmpty() : false)
            return udid;
        else {
            WifiHelper wifiHelper = new WifiHelper(context);
            // The "MAC:" prefix keeps a MAC-based value distinguishable from a real device id.
            return "MAC:"
                    + wifiHelper.wifiManager.getConnectionInfo()
                            .getMacAddress();
        }
    }

    /**
     * 傳入的 id 不為空，或偏好設定中已存有 udid 參數時回傳 true
     * @param userId
     */
    public final boolean hasUdid(String userId) {
        // A non-empty user id wins before the stored preference is checked; null and empty fall
        // through.
        if (userId != null ? !userId.isEmpty() : false) return true;
        return preferences.contains("udidhelper.udid.param");
    }

    public UdidHelper() {
    }
}
