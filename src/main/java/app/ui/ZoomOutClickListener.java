package app.ui;

import android.view.View;

/**
 * Zooms the content out one step and records a user event.
 */
final class ZoomOutClickListener implements View.OnClickListener {
    private WebContentActivity activity;

    ZoomOutClickListener(WebContentActivity webContentActivity) {
        this.activity = webContentActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.webView.zoomOut();
        // The labels match zoom in, so the two events cannot be told apart.
        AnalyticsTracker.trackUserEvent(this.activity.getString(2131296935), this.activity.getString(2131296671), this.activity.getString(2131297205));
    }
}
