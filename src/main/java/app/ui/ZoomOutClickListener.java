/*
 * Zoom-out button handler: asks the activity's web view to zoom out one step and logs the same
 * three string resources as the zoom-in handler, so both buttons report an identical event.
 */
package app.ui;

import android.view.View;

final class ZoomOutClickListener implements View.OnClickListener {
    private WebContentActivity activity;

    ZoomOutClickListener(WebContentActivity webContentActivity) {
        this.activity = webContentActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.webView.zoomOut();
        AnalyticsTracker.trackUserEvent(this.activity.getString(R.string.zoom_in_click_listener_string), this.activity.getString(R.string.checkout_fragment_string), this.activity.getString(R.string.zoom_in_click_listener_string_2));
    }
}
