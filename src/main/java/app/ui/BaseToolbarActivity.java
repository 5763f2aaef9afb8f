/*
 * Activity base that adds toolbar handling: setupToolbar turns the home button into a back arrow
 * whose clicks call onBackPressed, and static helpers set the analytics screen name, optionally
 * sending a screen view. The screen name is cleared on stop.
 */
package app.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class BaseToolbarActivity extends BaseActivity {
    private ActionBarHelper actionBarHelper = new ActionBarHelper();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.actionBarHelper.mode = ActionBarHelper.DisplayMode.ShowAsHome;
    }

    public void setActionBarWithCustomView(View view) {
        // setDisplayOptions(int) replaces the whole option set with this one value.
        getSupportActionBar().setDisplayOptions(16);
        ActionBarHelper.setCustomView2(view, this);
    }

    /**
     * setSupportActionBar must have been called first, or getSupportActionBar returns null.
     */
    protected final void setupToolbar(Toolbar toolbar) {
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setHomeButtonEnabled(true);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        this.actionBarHelper.mode = ActionBarHelper.DisplayMode.ShowAsBack;
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsTracker.setScreenName2((String) null);
    }

    public static void logMessage(String str) {
        AnalyticsTracker.setScreenName2(str);
    }

    public static void logMessageAndFlush(String str) {
        AnalyticsTracker.setScreenName2(str);
        AnalyticsTracker.sendScreenView();
    }
}
