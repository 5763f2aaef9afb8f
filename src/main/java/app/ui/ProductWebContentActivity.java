package app.ui;

/**
 * Full-screen, zoomable view of a sale page's HTML description, opened from the product page
 * (the content comes in the "com.torlanix.product.productplus.webviewContent" extra).
 */
public class ProductWebContentActivity extends WebViewActivity {

    /**
     * Runs before the toolbar is set up: the toolbar shows the description title.
     */
    @Override
    public void onPrevAction() {
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayOptions(16);
        }
        ActionBarHelper.setCustomTitle(this.getString(R.string.web_content_activity_string_2), this);
    }

    /**
     * The zoom-in button.
     */
    @Override
    public void onNextAction() {
        this.webView.zoomIn();
        trackZoom();
    }

    /**
     * The zoom-out button.
     */
    @Override
    public void onBackPressedAction() {
        this.webView.zoomOut();
        trackZoom();
    }

    @Override
    public void onDoubleTap() {
        trackZoom();
    }

    @Override
    public void onScaleEnded() {
        trackZoom();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsTracker.setScreenName2(this.getString(R.string.web_content_activity_string));
        AnalyticsTracker.sendScreenView();
    }

    // Same event labels as the zoom buttons of WebContentActivity.
    private void trackZoom() {
        AnalyticsTracker.trackUserEvent(this.getString(R.string.zoom_in_click_listener_string), this.getString(R.string.checkout_fragment_string), this.getString(R.string.zoom_in_click_listener_string_2));
    }
}
