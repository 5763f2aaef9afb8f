package app.ui;

import android.content.Context;
import android.os.Build;

/** The device part of the User-Agent header: platform, OS release and model. */
final class UserAgentHelper {

    private UserAgentHelper() {
    }

    static String getUserAgent(Context context) {
        // For example "Android 9; <manufacturer> <model>; <package name>".
        return "Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL
                + "; " + context.getPackageName();
    }
}
