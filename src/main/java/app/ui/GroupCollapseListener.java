/*
 * Resizes the area dialog's window whenever a group collapses, so the window shrinks back to fit
 * the rows that remain.
 */
package app.ui;

import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

public final class GroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
    private ExpandedGroupPresenter owner;
    private ExpandableListView listView;
    private CityAreaExpandableAdapter adapter;
    private View anchorView;
    private Window window;

    public GroupCollapseListener(ExpandedGroupPresenter presenter, ExpandableListView listView, CityAreaExpandableAdapter adapter, View anchorView, Window window)
    {
        this.owner = presenter;
        this.listView = listView;
        this.adapter = adapter;
        this.anchorView = anchorView;
        this.window = window;
    }

    @Override
    public final void onGroupCollapse(int groupPosition)
    {
        // Passing -1 makes the measurement count group rows only, because the collapsed group's
        // children are no longer shown; the presenter's own context supplies the display density.
        this.owner.adjustWindowHeight(owner.context, listView, adapter, this.anchorView, this.window, -1);
    }
}
