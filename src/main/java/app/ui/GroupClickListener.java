/*
 * Click handler on a city-area group row that either picks the area or toggles the group, keeping
 * the expanded state on the shared adapter.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.newo2o.CityAreaListDataList;

final class GroupClickListener implements View.OnClickListener
{
    private CityAreaExpandableAdapter adapter;
    private int groupIndex;
    private CityAreaExpandableAdapter.GroupViewHolder holder;

    GroupClickListener(CityAreaExpandableAdapter adapter, int groupIndex, CityAreaExpandableAdapter.GroupViewHolder holder) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v)
    {
        // A group with no children is a selectable area by itself: its id and type are stored on
        // the adapter and announced through postStoreTreeEvent.
        if (adapter.getChildrenCount(this.groupIndex) == 0)
        {
            adapter.selectedAreaId = ((CityAreaListDataList) adapter.groups.get(groupIndex)).getId();
            adapter.selectedAreaType = ((CityAreaListDataList) adapter.groups.get(groupIndex)).getType();
            CityAreaExpandableAdapter.postStoreTreeEvent(adapter.selectedAreaId,
                    adapter.selectedAreaType);
        } else if (adapter.expandableListView.isGroupExpanded(this.groupIndex))
        {
            adapter.expandableListView.collapseGroup(this.groupIndex);
            holder.allAreasText.setVisibility(View.GONE);
            adapter.selectedGroupPosition = -1;
        } else
        {
            // Closing the previously open group first means only one group is expanded from here,
            // which matches the single selectedGroupPosition the adapter keeps.
            if (adapter.selectedGroupPosition != -1)
            {
                adapter.expandableListView.collapseGroup(adapter.selectedGroupPosition);
            }
            adapter.expandableListView.expandGroup(this.groupIndex);
            // Scrolls so the newly opened group sits at the top of the list.
            adapter.expandableListView.smoothScrollToPositionFromTop(this.groupIndex, 0);
            holder.allAreasText.setVisibility(View.VISIBLE);
            adapter.selectedGroupPosition = this.groupIndex;
        }
    }
}
