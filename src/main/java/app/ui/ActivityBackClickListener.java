/*
 * Toolbar navigation click handler that hands every click to the activity's onBackPressed, so it
 * acts like the system back button.
 */
package app.ui;

import android.view.View;

final class ActivityBackClickListener implements View.OnClickListener {

    private PromotionInfoActivity activity;

    ActivityBackClickListener(PromotionInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

}
