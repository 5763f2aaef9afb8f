/*
 * Handles a click on one child row of CityAreaExpandableAdapter: it stores the clicked area's id
 * and type as the adapter's selection and posts a store-tree event carrying both.
 */
package app.ui;

import android.view.View;

final class ChildAreaClickListener implements View.OnClickListener {
	private int groupPosition;
	private int childPosition;
	private CityAreaExpandableAdapter adapter;
	ChildAreaClickListener(CityAreaExpandableAdapter adapter, int groupPosition, int childPosition) {
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	@Override
	public void onClick(View v) {
		// The area is looked up in the adapter's groups at click time from the positions captured
		// at bind time, so those positions must still be valid; no notifyDataSetChanged is called
		// here, so row highlighting follows the new selection only when rows are next bound.
		adapter.selectedAreaId = adapter.groups.get(groupPosition)
				.getCityAreaDataAreaLists().get(childPosition).getId();
		adapter.selectedAreaType = adapter.groups.get(groupPosition)
				.getCityAreaDataAreaLists().get(childPosition).getType();
		CityAreaExpandableAdapter.postStoreTreeEvent(adapter.selectedAreaId,
				adapter.selectedAreaType);
	}

}
