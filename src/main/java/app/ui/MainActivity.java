/*
 * Hosts the member login flow in one container below a toolbar. onCreate lays out the view, makes
 * sure the container exists, registers this activity and helper callbacks with several app
 * singletons, and adds the first login fragment only on a fresh start. Later steps arrive through
 * showFragment, each replacing the container and joining the back stack. Facebook results are
 * forwarded from onActivityResult to the FacebookManager's callback manager.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * The member login screen. Pages that need a member start it (often for a result); it shows the
 * login fragment under a toolbar with a close button, and the login flow finishes it with
 * RESULT_OK (see LoginNavigator). Arguments for the login come in
 * "com.torlanix.extra.targetArguments".
 */
public class MainActivity extends BaseActivity implements AppHelper {
    Toolbar toolbar;
    MainMenuWrapper optionsMenu;
    LoginSessionManager2 memberTracker;
    /** Start marks of the login and registration timers (see MainActivityTrackingCallback). */
    long loginTime;
    long registerTime;
    private FacebookManager facebookManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Must run after setContentView and before the fragment transaction below, which needs a
        // view with the id container.
        ensureContainer();

        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        setupToolbar(this.toolbar);

        this.memberTracker = LoginSessionManager2.getInstance();
        // From here on these singletons hold objects tied to this activity, so their callbacks act
        // on this instance until something replaces them.
        SharedInstance.getInstance().repository = new LoginTypeSetter(this);
        AppSingleton.getInstance().session = new ToolbarStyler(this);
        NavigationManager.getInstance().delegate = new MainActivityTrackingCallback(this);
        AppSingleton2.getInstance().helper = this;
        this.facebookManager = new FacebookManager();
        this.facebookManager.callback = new LoginCallbackListener(this);

        // After a recreation the fragment manager restores the earlier fragment, so the first
        // fragment is added only when there is no saved state.
        if (savedInstanceState == null) {
            Fragment fragment = LoginFragment2.newInstance();
            Bundle targetArguments = getIntent().getBundleExtra("com.torlanix.extra.targetArguments");
            // The caller's extras are merged into the fragment's own arguments instead of
            // replacing them.
            if (targetArguments != null) {
                fragment.getArguments().putAll(targetArguments);
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }

    // The fragment container below the toolbar; added here when the layout has none.
    private void ensureContainer() {
        if (findViewById(R.id.container) != null) {
            return;
        }
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        // When the content view's first child is a LinearLayout, the container goes inside it
        // below the toolbar; otherwise it goes straight into the content view.
        ViewGroup root = content.getChildCount() > 0 && content.getChildAt(0) instanceof LinearLayout
                ? (ViewGroup) content.getChildAt(0) : content;
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        // A height of 0 with weight 1 lets the container take all the height the toolbar leaves in
        // a vertical LinearLayout.
        root.addView(container, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /**
     * No title, a white back arrow that acts as the back button.
     */
    final void setupToolbar(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        toolbar.setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Drawable back = getResources().getDrawable(R.drawable.icon_arrow_back_black);
        toolbar.setNavigationIcon(TintHelper.tintDrawable(back, -1, -1));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /** The login screens push their next step here (BaseFragment3.pushFragment). */
    @Override
    public void showFragment(Fragment fragment, String tag) {
        // commitAllowingStateLoss does not throw when it is called after the state was saved; the
        // back stack entry under tag lets back return to the previous step.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    @Override
    public void removeListener(Object listener) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // SHOW_AS_ACTION_ALWAYS keeps the close item on the toolbar instead of in the overflow,
        // and returning true lets the menu be shown.
        MenuItem close = menu.add(Menu.NONE, R.id.close_btn, Menu.NONE, "\u95dc\u9589");
        close.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        this.optionsMenu = new MainMenuWrapper(this, menu);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook login result comes back through here; the two null checks skip forwarding
        // when the manager or its callback manager is missing.
        if (this.facebookManager != null && this.facebookManager.callbackManager != null) {
            this.facebookManager.callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    static void logDebugMessage(String message) {
        AppLog.logDebug(message);
    }

    static void logInfoMessage(String message) {
        AppLog.logInfo(message);
    }

    static void showToastMessage(Activity activity, String message) {
        // Nothing is shown for a null or finishing activity; using the application context keeps
        // the toast from holding on to the activity.
        if (activity != null && !activity.isFinishing()) {
            Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The Facebook session ended: the member session ends too.
     */
    static void handleLogout(MainActivity activity) {
        LoginSessionManager.getInstance(activity).logout();
        // Runs after logout and writes LoginType.None, the same key LoginNavigator.saveLoginType
        // sets on login, so the stored type no longer names a login method.
        activity.memberTracker.preferences.edit()
                .putInt("com.torlanix.login.loginType", LoginType.None.code).apply();
    }
}
