/*
 * Forwards each group expansion in an ExpandableListView to the presenter's window-height
 * adjustment, passing the list, adapter, header and window captured at construction together with
 * the expanded group's index.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

public final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    private ExpandedGroupPresenter presenter;
    private ExpandableListView listView;
    private CityAreaExpandableAdapter adapter;
    private View header;
    private Window window;

    public GroupExpandListener(ExpandedGroupPresenter presenter,
            ExpandableListView expandList,
            CityAreaExpandableAdapter expandAdapter, View header, Window window) {

        this.presenter = presenter;
        this.listView = expandList;
        this.adapter = expandAdapter;
        this.header = header;
        this.window = window;
    }

    @Override
    public final void onGroupExpand(int i) {

        // The presenter's own context field is handed back to it, so that field must be set before
        // any group expands.
        this.presenter.adjustWindowHeight(this.presenter.context, this.listView, this.adapter,
                this.header, this.window, i);
    }
}
