/*
 * Routes a view tap to the home activity's back handling, as if the system back button had been
 * pressed.
 */
package app.ui;

import android.view.View;

final class BackClickListener6 implements View.OnClickListener {
    private HomeActivity activity;

    BackClickListener6(HomeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }

}
