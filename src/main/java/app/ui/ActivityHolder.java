/*
 * Holds an Activity reference; the no-argument constructor leaves it null.
 */
package app.ui;

import android.app.Activity;

public class ActivityHolder {
    Activity activity;

    public ActivityHolder(BaseToolbarActivity activity) {
        this.activity = activity;
    }

    public ActivityHolder() {
    }
}
