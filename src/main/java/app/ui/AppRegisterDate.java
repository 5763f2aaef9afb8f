/*
 * Keeps app-level records in the migration SharedPreferences file. Construction stores the current
 * version code when it is higher than the saved one. saveRegisterDate writes the current time as
 * minute-precision text, and getRegisterDate parses that text back into epoch milliseconds with
 * the same pattern.
 */
package app.ui;

import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class AppRegisterDate {
    public static AppRegisterDate instance = null;
    private SharedPreferences prefs;

    public AppRegisterDate() {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        this.prefs = ShopApplication.getInstance().getSharedPreferences("com.torlanix.app.migration", 0);
        int currentVersion = AppUtil.getVersionCode();
        // The stored version code only grows: a lower current code, as after a downgrade, leaves
        // the saved value unchanged.
        if (currentVersion > this.prefs.getInt("appVersionCode", 0)) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putInt("appVersionCode", currentVersion);
            editor.commit();
        }
    }

    public final void saveRegisterDate() {
        ShopApplication.getAppResources();
        // Seconds are dropped here, so a value read back by getRegisterDate always falls on a
        // whole minute.
        SimpleDateFormat defaultFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date currentDate = new Date();
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("appRegisterDate", defaultFormat.format(currentDate));
        editor.commit();
    }

    public final long getRegisterDate() {
        // The default literal is used when no date has been saved, and it parses with the same
        // pattern.
        String dateStr = this.prefs.getString("appRegisterDate", "2013/07/01 00:00");
        long dateLong = 0;
        try {
            ShopApplication.getAppResources();
            dateLong = new SimpleDateFormat("yyyy/MM/dd HH:mm").parse(dateStr).getTime();
        } catch (ParseException e) {
            e.getStackTrace();
        }
        return dateLong;
    }
}
