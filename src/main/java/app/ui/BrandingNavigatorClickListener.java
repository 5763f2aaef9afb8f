/*
 * When the right branding button in BrandingNavigatorView is clicked, logs a
 * "ui_action"/"branding" analytics event, then may pass a URL to the navigator's openUrl.
 */
package app.ui;

import android.view.View;

final class BrandingNavigatorClickListener implements View.OnClickListener {

    private BrandingNavigatorView navigator;

    BrandingNavigatorClickListener(BrandingNavigatorView navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void onClick(View v) {

        navigator.getContext();
        navigator.getContext();
        navigator.getContext();
        // This label differs from the left button's label only in its final escaped character, so
        // the two buttons log separate events.
        AnalyticsTracker.trackUserEvent("ui_action", "branding",
                "\u54c1\u724c\u8b58\u5225\u9023\u7d50_\u53f3");

        String url = "";
        if (!url.isEmpty()) {
            navigator.openUrl(url);
        }
    }
}
