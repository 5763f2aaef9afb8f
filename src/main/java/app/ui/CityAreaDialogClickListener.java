/*
 * Opens a city and area picker dialog when its view is clicked. It builds an
 * ExpandedGroupPresenter from the location presenter's context, manager, level and position. It
 * then shows an AlertDialog whose content is an expandable list backed by
 * CityAreaExpandableAdapter. Expand and collapse listeners share the same list, adapter, view and
 * window with the presenter, so they can resize the window. After wiring, the window height is
 * adjusted and the current group is selected and expanded.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

final class CityAreaDialogClickListener implements View.OnClickListener
{
	private LocationPresenter presenter;

	CityAreaDialogClickListener(LocationPresenter presenter) {this.presenter = presenter;}

	@Override
	public final void onClick(View v)
	{
		ExpandedGroupPresenter expandedGroupPresenter = new ExpandedGroupPresenter(LocationPresenter.contextOf(
			presenter), presenter.cityAreaManager, presenter.level, presenter.position);
		// With no city lists loaded, the click opens nothing.
		if (expandedGroupPresenter.root.getCityAreaListData().getLists().size() == 0) {
			//do nothing
		} else {

			// The dialog is shown before its window gets custom content. An AlertDialog installs
			// its own layout when shown, and that would replace content set earlier.
			AlertDialog dialog = new AlertDialog.Builder(expandedGroupPresenter.context).create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			// The open dialog is kept in the shared static holder, so each new click overwrites
			// the previous reference.
			ExpandedGroupPresenter.dialogHolder.dialog = dialog;

			View myView = LayoutInflater.from(expandedGroupPresenter.context).inflate(R.layout.listview_city_area, null);

			Window window = dialog.getWindow();
			window.setContentView(myView);

			ExpandableListView mExpandableListView = (ExpandableListView) window.findViewById(R.id.epxandlist);
			CityAreaExpandableAdapter mExpandableAdapter = new CityAreaExpandableAdapter(expandedGroupPresenter.context,
				expandedGroupPresenter.root, expandedGroupPresenter.position, expandedGroupPresenter.area2);
			// The inflater and list view are given to the adapter before it is attached, since it
			// needs both to build rows.
			mExpandableAdapter.inflater = (LayoutInflater) expandedGroupPresenter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mExpandableAdapter.expandableListView = mExpandableListView;
			mExpandableAdapter.notifyDataSetChanged();
			mExpandableListView.setAdapter(mExpandableAdapter);
			mExpandableListView.setOnGroupExpandListener(new GroupExpandListener(expandedGroupPresenter, mExpandableListView, mExpandableAdapter, myView, window));
			mExpandableListView.setOnGroupCollapseListener(
				new GroupCollapseListener(expandedGroupPresenter, mExpandableListView, mExpandableAdapter, myView, window));

			expandedGroupPresenter.adjustWindowHeight(expandedGroupPresenter.context, mExpandableListView, mExpandableAdapter, myView, window, -1);
			// Selects and expands the group for the presenter's position and area2 once the height
			// has been set.
			ExpandedGroupPresenter.selectAndExpand(mExpandableListView, mExpandableAdapter, expandedGroupPresenter.position, expandedGroupPresenter.area2);
		}
	}
}
