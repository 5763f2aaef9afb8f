package app.ui;

import android.view.View;

final class ShowContextMenuClickListener implements View.OnClickListener {
    private ActivityDetailActivity host;

    ShowContextMenuClickListener(ActivityDetailActivity activityDetailActivity) {
        this.host = activityDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // The three resource ids are looked up in the host activity before the event is tracked,
        // so tracking runs ahead of showing the menu.
        AnalyticsTracker.trackUserEvent(this.host.getString(2131296685), this.host.getString(2131296640), this.host.getString(2131296719));
        view.showContextMenu();
    }
}
