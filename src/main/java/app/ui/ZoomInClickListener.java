package app.ui;

import android.view.View;

/**
 * Zooms the content in one step and records a user event.
 */
final class ZoomInClickListener implements View.OnClickListener {
    private WebContentActivity activity;

    ZoomInClickListener(WebContentActivity webContentActivity) {
        this.activity = webContentActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.webView.zoomIn();
        // Uses the same event labels as zoom out.
        AnalyticsTracker.trackUserEvent(this.activity.getString(2131296935), this.activity.getString(2131296671), this.activity.getString(2131297205));
    }
}
