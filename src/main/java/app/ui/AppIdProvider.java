package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the crash-reporting app id (API key) from the manifest's meta-data.
 */
final class AppIdProvider {

    AppIdProvider() {
    }

    /** The id under "io.fabric.ApiKey" or "com.crashlytics.ApiKey", or null when there is none. */
    final String getAppId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // An app without meta-data gets a null bundle, not an empty one.
            if (metaData == null) {
                return null;
            }
            String id = metaData.getString("io.fabric.ApiKey");
            // io.fabric.ApiKey wins when both keys are present.
            return id != null ? id : metaData.getString("com.crashlytics.ApiKey");
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is looked up, so a failed lookup simply counts as no id.
            return null;
        }
    }
}
