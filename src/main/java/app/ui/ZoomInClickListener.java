/*
 * Zoom-in button handler: asks the activity's web view to zoom in one step, then logs a user event
 * built from three string resources through AnalyticsTracker.
 */
package app.ui;

import android.view.View;

final class ZoomInClickListener implements View.OnClickListener {
    private WebContentActivity activity;

    ZoomInClickListener(WebContentActivity webContentActivity) {
        this.activity = webContentActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.webView.zoomIn();
        AnalyticsTracker.trackUserEvent(this.activity.getString(R.string.zoom_in_click_listener_string), this.activity.getString(R.string.checkout_fragment_string), this.activity.getString(R.string.zoom_in_click_listener_string_2));
    }
}
