package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Base fragment for simple screens.
 *
 * <p>Extends {@link RxBaseFragment} and adds an options menu, a helper for
 * showing another fragment, and static accessors for shared singletons.
 *
 * @see RxBaseFragment
 */
public class BaseFragment3 extends RxBaseFragment {

    protected FragmentActivity activity4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the menu callbacks of subclasses, such as onCreateOptionsMenu, are invoked for
        // every screen built on this base.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast assumes every host is a FragmentActivity; any other activity throws
        // ClassCastException on attach.
        this.activity4 = (FragmentActivity) activity;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the navigator's completion state on every stop, so a later screen does not see a
        // stale completion.
        NavigationManager nm = NavigationManager.getInstance();
        if (nm.navigator != null) {
            nm.navigator.setCompleted(false);
        }
    }

    /**
     * Shows the given fragment through the navigation helper, if one is set.
     *
     * @param fragment The fragment to display.
     */
    public final void pushFragment(Fragment fragment) {
        AppSingleton2 appSingleton = AppSingleton2.getInstance();
        // When no helper is registered, the fragment is silently not shown.
        if (appSingleton.helper != null) {
            appSingleton.helper.showFragment(fragment, null);
        }
    }

    /**
     * The accessor names do not match the types they return; go by the return type, not the method
     * name.
     */
    protected static AppSingleton3 getConfigManager() {
        return AppSingleton3.getInstance();
    }

    protected static NavigationManager getMemberManager() {
        return NavigationManager.getInstance();
    }

    protected static AppSingleton2 getNavigator() {
        return AppSingleton2.getInstance();
    }

    protected static AccountManager getCartManager() {
        return AccountManager.getInstance();
    }

    protected static ImageService getSessionManager() {
        return ImageService.getInstance();
    }
}
