package app.ui;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

/**
 * Finishes a login once the server has accepted it: remembers how the member logged in, loads
 * the member's data (VIP data, member settings, traced sale pages) and leaves the login screen
 * for the page that asked for the login. The account config hears onLoginSuccess once both the
 * VIP data and the settings step are done.
 */
public final class LoginNavigator {
    final FragmentActivity activity;
    private final Object view;
    /** The VIP member data has arrived. */
    boolean loginComplete;
    /** The member settings step has started. */
    boolean loginPending;
    /** The traced sale pages have arrived. */
    boolean traceLoaded;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public LoginNavigator(FragmentActivity activity, Object view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * True once both halves of the member loading are done, so that the second one to finish
     * announces the login.
     */
    static boolean access$2300(LoginNavigator navigator) {
        // For example, if the VIP data arrives first it sets loginComplete, and whichever of the
        // two halves finishes second sees both flags true.
        return navigator.loginComplete && navigator.loginPending;
    }

    /**
     * True when no member is logged in any more (for example after a logout while the traced
     * pages were loading), so the pages just delivered must not stay.
     */
    final boolean shouldRefresh() {
        // The auth cookie key is missing after a logout, which is what makes this true.
        return LoginSessionManager.getInstance(ShopApplication.getInstance())
                .memberData.preferences.getString("com.torlanix.cookie.auth", null) == null;
    }

    public final void navigateTo(LoginType2 loginType) {
        // The login type is stored before any request, so it is already saved when the responses
        // arrive.
        saveLoginType(loginType);
        if (this.activity instanceof MainActivity) {
            if (loginType == LoginType2.TorlaNixRegist) {
                AnalyticsTracker.trackRegistration((MainActivity) this.activity);
            } else if (loginType == LoginType2.FacebookRegist) {
                AnalyticsTracker.trackFacebookRegistration((MainActivity) this.activity);
            }
        }

        // All three flags are reset, so a repeated login starts the loading from scratch.
        this.loginComplete = false;
        this.loginPending = false;
        this.traceLoaded = false;
        // Reads false when the shop setting was never stored.
        boolean crmEnabled = ShopApplication.getInstance()
                .getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", 0)
                .getBoolean("com.torlanix.shopapp.iscrmenabled", false);
        // The three requests are independent; each subscriber handles its own result, and
        // unSubscribe cancels them.
        this.subscriptions.add(TorlaNixApiClient.fetchVipInfo(630, crmEnabled)
                .subscribe(new VipMemberLoginSubscriber(this)));
        // Only the side effect of the chain matters; its values are ignored.
        this.subscriptions.add(TorlaNixApiClient.mergeMemberFavorites()
                .flatMap(new ApiCallFunc(this))
                .subscribe(new IgnoringSubscriber()));
        this.subscriptions.add(TorlaNixApiClient.fetchDataList(630)
                .subscribe(new TraceSalePageSubscriber(this)));

        // Runs right away without waiting for the requests, which keep running under this
        // navigator's subscriptions.
        finishLogin();
    }

    /** Same as navigateTo. */
    public final void navigate(LoginType2 loginType) {
        navigateTo(loginType);
    }

    /** Same as navigateTo. */
    public final void login(LoginType2 loginType) {
        navigateTo(loginType);
    }

    public final void unSubscribe() {
        this.subscriptions.clear();
    }

    // Stored as the LoginType code that LoginSessionManager2.getLoginType reads back.
    private static void saveLoginType(LoginType2 loginType) {
        LoginType type;
        // Facebook login and Facebook registration are stored as the same type; everything except
        // ThirdParty falls back to Torlanix.
        if (loginType == LoginType2.FacebookLogin || loginType == LoginType2.FacebookRegist) {
            type = LoginType.Facebook;
        } else if (loginType == LoginType2.ThirdParty) {
            type = LoginType.ThirdParty;
        } else {
            type = LoginType.Torlanix;
        }
        // apply writes in the background, so the value is readable at once but may not be on disk
        // yet.
        LoginSessionManager2.getInstance().preferences.edit()
                .putInt("com.torlanix.login.loginType", type.code).apply();
    }

    // The caller of the login screen gets RESULT_OK; a target page passed to the login screen
    // is opened by redirectFragment.
    private void finishLogin() {
        // Skipped when the activity is gone or already closing, so no result is set on a finishing
        // activity.
        if (this.activity == null || this.activity.isFinishing()) {
            return;
        }
        // The result is set first, so the caller receives RESULT_OK whether this redirects or
        // finishes.
        this.activity.setResult(Activity.RESULT_OK);
        // Redirects only when the view is a fragment still attached to an activity; otherwise the
        // screen just closes.
        if (this.view instanceof Fragment && ((Fragment) this.view).getActivity() != null) {
            LoginSessionManager2.redirectFragment((Fragment) this.view);
        } else {
            this.activity.finish();
        }
    }

    /**
     * The member settings are kept by the server; the app only needs the step to run.
     */
    private static final class IgnoringSubscriber extends BaseSubscriber<Object> {
        @Override
        public void onNext(Object o) {
        }
    }
}
