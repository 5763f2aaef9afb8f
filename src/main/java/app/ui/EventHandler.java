package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.lang.ref.WeakReference;

import de.greenrobot.event.EventBus;

/**
 * Shows and removes fragments in the activity on screen, and posts events on the app's bus, for
 * code that has no activity of its own at hand (the login flow's navigator).
 *
 * <p>The activity on screen is followed through the application's activity callbacks, which are
 * registered when the handler is first used; the fragment goes into the activity's content
 * container (R.id.container, R.id.main_frame_fragment, or the window content).
 */
public final class EventHandler implements Application.ActivityLifecycleCallbacks {

    private static volatile EventHandler instance;

    /**
     * A weak reference, so the handler does not keep a finished activity in memory.
     */
    private WeakReference<FragmentActivity> currentActivity = new WeakReference<>(null);

    public static EventHandler getInstance() {
        if (instance == null) {
            synchronized (EventHandler.class) {
                if (instance == null) {
                    EventHandler handler = new EventHandler();
                    // Callbacks are registered only when the application exists. Otherwise no
                    // activity is ever tracked and showFragment does nothing.
                    ShopApplication application = ShopApplication.getInstance();
                    if (application != null) {
                        application.registerActivityLifecycleCallbacks(handler);
                    }
                    // Assigned only after registration, so another thread never gets a handler
                    // without callbacks.
                    instance = handler;
                }
            }
        }
        return instance;
    }

    /**
     * Shows the fragment in the activity on screen, on the back stack so that back returns to the
     * previous screen.
     *
     * @param replace   true to replace the fragment shown now, false to add on top of it
     * @param enterAnim animation resource for the fragment, 0 for none
     */
    public void showFragment(Fragment fragment, boolean replace, int enterAnim) {
        FragmentActivity activity = this.currentActivity.get();
        // Quietly does nothing when no activity is on screen, the fragment is null, or the
        // activity is finishing.
        if (activity == null || fragment == null || activity.isFinishing()) {
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (enterAnim != 0) {
            // Only the enter animation is set; exit, pop-enter and pop-exit have none.
            transaction.setCustomAnimations(enterAnim, 0, 0, 0);
        }
        int containerId = findContainerId(activity);
        if (replace) {
            transaction.replace(containerId, fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        // The back-stack entry is named after the fragment's class.
        transaction.addToBackStack(fragment.getClass().getName());
        // Allowing state loss lets this run after the activity has saved its state. The change can
        // then be missing when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /** Takes the fragment off the screen: back to the previous screen when it is on the back stack. */
    public void removeFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentManager manager = fragment.getFragmentManager();
        if (manager == null) {
            return;
        }
        // Pops the top entry, which is not necessarily this fragment. With an empty back stack the
        // fragment is removed directly.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /** Posts the event on the app's event bus. */
    public void sendEvent(Object event) {
        if (event != null) {
            // The default bus, the same object EventBusHolder returns. A null event is dropped.
            EventBus.getDefault().post(event);
        }
    }

    private static int findContainerId(FragmentActivity activity) {
        // The first container found is used: R.id.container, then main_frame_fragment, then the
        // window content.
        if (activity.findViewById(R.id.container) != null) {
            return R.id.container;
        }
        if (activity.findViewById(R.id.main_frame_fragment) != null) {
            return R.id.main_frame_fragment;
        }
        return android.R.id.content;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity instanceof FragmentActivity) {
            // Tracks the last resumed FragmentActivity. Other activities leave the current one in
            // place.
            this.currentActivity = new WeakReference<>((FragmentActivity) activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the tracked activity is destroyed, so an activity resumed later stays
        // tracked.
        if (this.currentActivity.get() == activity) {
            this.currentActivity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Tracked from creation on, before it resumes.
        onActivityResumed(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
