/*
 * Click handler in the category popup that records a button-press analytics event and then starts
 * HomeActivity with a fixed intent flag.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

final class HomeButtonClickListener implements View.OnClickListener {
    private CategoryPopupDialog host;

    HomeButtonClickListener(CategoryPopupDialog host) {
        this.host = host;
    }

    public final void onClick(View v) {
        Context context = this.host.context;
        AnalyticsTracker.trackUserEvent("ui_action", "btn_press", "\u5206\u985e\u6a39_\u56de\u9996\u9801");
        // The host context is cast to Activity, so this listener throws ClassCastException if the
        // popup was built with a non-Activity context.
        Activity activity = (Activity) this.host.context;
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(67108864);
        activity.startActivity(intent);
    }
}
