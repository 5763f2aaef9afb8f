/*
 * Forwards a click to the host's secondary-click callback, then logs a "btn_press" analytics
 * event. Because the callback runs first, an exception inside it skips the log.
 */
package app.ui;

import android.view.View;

final class NotifyClickListener implements View.OnClickListener {

    private CartButtonLayout host;

    NotifyClickListener(CartButtonLayout host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        this.host.buttonClickListener.onSecondaryClick();
        host.getContext();
        host.getContext();
        host.getResources();
        AnalyticsTracker.trackUserEvent("ui_action", "btn_press",
                "\u958b\u8ce3\u6642\u901a\u77e5\u6211");
    }
}
