/*
 * Looks up the system WifiManager from the given context once and exposes it as a public field.
 */
package app.ui;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class WifiHelper {
    public WifiManager wifiManager;

    public WifiHelper(Context context) {
        this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }
}
