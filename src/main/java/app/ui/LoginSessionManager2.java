/*
 * Provides a lazily created singleton over the app's shared preference file, a FacebookManager and
 * a PreferenceHolder that opens the same file. getLoginType maps the stored integer code back to a
 * LoginType. redirectFragment reads a target class name and arguments from the fragment's activity
 * intent, posts a sticky event if asked, creates the target by reflection and launches the
 * matching navigator. It then finishes the current activity.
 */
package app.ui;

import android.app.Activity;
import de.greenrobot.event.EventBus;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.torlanix.R;
import com.torlanix.event.LoginStickyEvent;

/**
 * Login Session Manager.
 */
public final class LoginSessionManager2 {

    private static LoginSessionManager2 instance = null;
    /**
     * Mode 0 is private mode. PreferenceHolder opens the same file name, so both read and write
     * one store.
     */
    public final SharedPreferences preferences = ShopApplication.getInstance().getSharedPreferences("com.torlanix.shared.preference", 0);

    private FacebookManager f = new FacebookManager();
    PreferenceHolder preferenceStore = new PreferenceHolder(ShopApplication.getInstance());

    private LoginSessionManager2() {
    }

    /**
     * get instance.
     */
    public static LoginSessionManager2 getInstance() {
        // The unlocked null check skips the lock once the instance exists; the second check inside
        // the lock stops two threads from both constructing it.
        if (null == instance) {
            synchronized (LoginSessionManager2.class) {
                if (null == instance) {
                    instance = new LoginSessionManager2();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the saved login type, or LoginType.None if none is saved.
     */
    public final LoginType getLoginType() {
        // A missing key and any unrecognized code both yield None. A stored value equal to
        // Torlanix.code returns Torlanix.
        if (this.preferences.contains("com.torlanix.login.loginType")) {
            int code = this.preferences.getInt("com.torlanix.login.loginType", LoginType.None.code);
            if (code == LoginType.Facebook.code)
            {
                return LoginType.Facebook;
            }
            else
            {
                if (code == LoginType.Torlanix.code)
                {
                    return LoginType.Torlanix;
                }
                if (code == LoginType.ThirdParty.code)
                {
                    return LoginType.ThirdParty;
                }
                return LoginType.None;
            }
        } else {
            return LoginType.None;
        }

    }

    /** Redirect target fragment. */
    public static void redirectFragment(Fragment fragment) {
        // With no activity there is no intent to read and nothing to finish, so the method returns
        // early.
        if (fragment.getActivity() == null)
            return;

        Intent intent = fragment.getActivity().getIntent();
        String targetFragment = intent.getStringExtra("com.torlanix.extra.realFragmentName");
        Bundle targetArguments = intent.getBundleExtra("com.torlanix.extra.targetArguments");
        // A sticky post keeps the event on the EventBus, so subscribers that register later still
        // receive it.
        if (targetArguments != null && targetArguments.getBoolean("bundle.extra.poststicky")) {
            EventBus.getDefault().postSticky(new LoginStickyEvent(targetArguments));
        }

        if (targetFragment != null) {
            try {

                // Passing false loads the class without running its static initializers; they run
                // when newInstance is called.
                Class<?> c = Class.forName(targetFragment, false, LoginSessionManager2.class.getClassLoader());
                // Only CheckoutActivity or Fragment subclasses are instantiated. Any other class
                // gives null, so nothing is launched.
                Object o = (CheckoutActivity.class.isAssignableFrom(c) || Fragment.class.isAssignableFrom(c))
                        ? c.newInstance() : null;

                if (o instanceof CheckoutActivity)
                {
                    ActivityNavigator navigator = new ActivityNavigator();
                    navigator.enterAnim = R.anim.in_from_right;
                    navigator.exitAnim = R.anim.out_to_left;
                    navigator.activityClass = c.asSubclass(Activity.class);
                    navigator.launch(fragment.getActivity());
                } else if (o instanceof Fragment) {
                    Fragment targetFragmentView = (Fragment) o;
                    // WebViewFragment targets go through TargetRedirectNavigator with just the
                    // arguments. Other fragments use TargetActivityNavigator with the
                    // CONTENT_REDIRECT action and slide animations.
                    if (targetFragmentView instanceof WebViewFragment) {
                        FragmentActivity activity = fragment.getActivity();
                        TargetRedirectNavigator navigator = TargetRedirectNavigator.create(targetFragmentView.getClass());
                        navigator.extras = targetArguments;
                        navigator.launch(activity);
                    } else {
                        TargetActivityNavigator targetNavigator = new TargetActivityNavigator();
                        targetNavigator.targetClass = targetFragmentView.getClass();
                        targetNavigator.action = "com.torlanix.CONTENT_REDIRECT";
                        targetNavigator.enterAnim = R.anim.in_from_right;
                        targetNavigator.exitAnim = R.anim.out_to_left;
                        targetNavigator.extras = targetArguments;
                        targetNavigator.launch(fragment.getActivity());
                    }
                }
            } catch (ClassNotFoundException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Runs whether or not a target was launched, closing the current screen.
        fragment.getActivity().finish();
    }
}
