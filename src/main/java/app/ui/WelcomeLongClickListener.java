/*
 * On a long press on the welcome screen, launches the info activity through an ActivityNavigator
 * set to that class.
 */
package app.ui;

import android.view.View;

import com.torlanix.WelcomePageActivity;

public final class WelcomeLongClickListener implements View.OnLongClickListener {
    private WelcomePageActivity activity;

    public WelcomeLongClickListener(WelcomePageActivity welcomePageActivity) {
        this.activity = welcomePageActivity;
    }

    @Override
    public final boolean onLongClick(View v) {
        WelcomePageActivity welcomePageActivity = this.activity;
        ActivityNavigator navigator = new ActivityNavigator();
        navigator.activityClass = InfoActivity.class;
        navigator.launch(welcomePageActivity);
        // Returning false leaves the long press unconsumed, so Android can still run its default
        // handling.
        return false;
    }
}
