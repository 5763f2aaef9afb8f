/*
 * Intent extra keys for redirects, plus a static reader that returns the Activity class stored
 * under ACTIVITY_EXTRA.
 */
package app.ui;

import android.content.Intent;

public final class RedirectExtras {

    public static Class<?> getTargetClass(Intent i) {
        Class<?> target = (Class<?>) i.getExtras().get(ACTIVITY_EXTRA);
        return target;
    }

    public Intent intent;

    public static String HAS_PARENT_EXTRA = "com.torlanix.redirect.hasparent";
    public static String ACTIVITY_EXTRA = "com.torlanix.redirect.activity";
}
