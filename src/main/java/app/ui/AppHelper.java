package app.ui;

import android.support.v4.app.Fragment;

/**
 * The host screen of the login flow, installed by the host in AppSingleton2.helper: it shows the
 * flow's fragments and delivers its events to the fragments listening for them.
 */
public interface AppHelper {
    /**
     * @param tag back stack name of the transaction, or null
     */
    void showFragment(Fragment fragment, String tag);

    /** Stops delivering the host's events to the listener. */
    void removeListener(Object listener);
}
