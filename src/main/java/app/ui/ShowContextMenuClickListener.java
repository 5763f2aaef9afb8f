/*
 * On click, logs a user event through AnalyticsTracker using three string resources read from the
 * host activity, then asks the clicked view to show its context menu; the logging happens first.
 */
package app.ui;

import android.view.View;

final class ShowContextMenuClickListener implements View.OnClickListener {
    private ActivityDetailActivity host;

    ShowContextMenuClickListener(ActivityDetailActivity activityDetailActivity) {
        this.host = activityDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        AnalyticsTracker.trackUserEvent(this.host.getString(R.string.member_zone_setting_fragment_string_3), this.host.getString(R.string.show_context_menu_click_listener_string), this.host.getString(R.string.show_context_menu_click_listener_string_2));
        view.showContextMenu();
    }
}
