/*
 * After each emitted value, which it ignores, records the installed app's versionCode under
 * "lastUpgradedAppVersion" in the activity's preferences.
 */
package app.ui;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

final class VersionUpdateSubscriber extends BaseSubscriber {

    private HomeActivity context;

    VersionUpdateSubscriber(HomeActivity context) {
        this.context = context;
    }

    @Override
    public final void onNext(Object song) {
        int versionCode;
        try {
            versionCode = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
            SharedPreferences.Editor editor = context.preferences.edit();
            editor.putInt("lastUpgradedAppVersion", versionCode);
            // commit writes synchronously on the calling thread. A failed package lookup skips the
            // write and only prints the stack trace.
            editor.commit();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }
}
