/*
 * Routes every click on the attached view to the promotion activity's onBackPressed, whatever view
 * was clicked.
 */
package app.ui;

import android.view.View;

final class BackPressListener implements View.OnClickListener {
    private PromotionActivity host;

    BackPressListener(PromotionActivity activity) {
        this.host = activity;
    }

    @Override
    public final void onClick(View v) {
        host.onBackPressed();
    }
}
