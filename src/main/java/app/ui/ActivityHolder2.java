/*
 * Holds a FragmentActivity in a public field that is set at construction and can be replaced
 * later.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

public final class ActivityHolder2 {
    public FragmentActivity activity;

    public ActivityHolder2(FragmentActivity activity) {
        this.activity = activity;
    }
}
