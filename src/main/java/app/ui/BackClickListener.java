/*
 * Forwards each toolbar navigation click to the held BaseToolbarActivity's onBackPressed, so the
 * arrow acts like the back key.
 */
package app.ui;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private BaseToolbarActivity activity;

    BackClickListener(BaseToolbarActivity baseToolbarActivity) {
        this.activity = baseToolbarActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
