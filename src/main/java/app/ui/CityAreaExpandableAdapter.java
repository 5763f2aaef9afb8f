/*
 * Backs an ExpandableListView of city groups and their areas, drawing group and child rows and
 * marking the selected one. The constructor creates the shared CityAreaManager if needed and
 * refills it from the root, and groups then refers to the manager's list. Clicks are handed to
 * listener objects built with this adapter and a position. ChildAreaClickListener writes
 * selectedAreaId and selectedAreaType back into the package fields. The public inflater and
 * expandableListView fields are not set here, so callers must assign them before any view is
 * requested. notifyDataSetChanged recomputes hasSelectedArea, which controls the default highlight
 * of group 0.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.newo2o.CityAreaDataAreaList;
import com.torlanix.data.model.newo2o.CityAreaListDataList;
import com.torlanix.data.model.newo2o.CityAreaListRoot;
import com.torlanix.event.NewStoreTreeEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CityAreaExpandableAdapter extends BaseExpandableListAdapter {
	/**
	 * Set to cityAreaManager.areaLists in the constructor; getGroupCount reads the manager's list
	 * while the other methods read this one, so they agree only while the manager keeps that same
	 * list object.
	 */
	ArrayList<CityAreaListDataList> groups;
	public ExpandableListView expandableListView;
	private CityAreaManager cityAreaManager;
	/**
	 * Written only by notifyDataSetChanged, so it stays false until that first runs, and then
	 * group 0 gets the default highlight.
	 */
	private boolean hasSelectedArea;
	private Context context;
	public LayoutInflater inflater;
	/**
	 * -1 means no group was chosen by position; any other value takes precedence over id and type
	 * matching when group titles are highlighted.
	 */
	int selectedGroupPosition;
	/**
	 * A selection is identified by id and type together, because ids repeat across types; both
	 * synthetic groups from CityAreaManager have id 0.
	 */
	int selectedAreaId;
	int selectedAreaType;

	public CityAreaExpandableAdapter(Context context, CityAreaListRoot root, int selectedAreaId,
			int selectedAreaType) {
		this.selectedGroupPosition = -1;
        this.context = context;
        // All adapters share one manager, and each constructor reloads it, replacing the list
        // earlier adapters were built on.
        if (CityAreaManager.instance == null) {
        	CityAreaManager.instance = new CityAreaManager();
        }
        cityAreaManager = CityAreaManager.instance;
        cityAreaManager.loadAreas(root.getCityAreaListData());
        groups = cityAreaManager.areaLists;
        this.selectedAreaId = selectedAreaId;
        this.selectedAreaType = selectedAreaType;
	}

	@Override
	public final int getGroupCount() {
		return cityAreaManager.areaLists.size();
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		// A null area list counts as zero children; getChild has no such check, so it relies on
		// callers staying below this count.
		if (this.groups.get(groupPosition).getCityAreaDataAreaLists() != null) {
			return this.groups.get(groupPosition).getCityAreaDataAreaLists()
					.size();
		}
		return 0;
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return this.groups.get(groupPosition);
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return this.groups.get(groupPosition).getCityAreaDataAreaLists()
				.get(childPosition);
	}

	/**
	 * Positions double as ids; with hasStableIds true they stay stable only while the row order
	 * does not change, and child ids repeat across groups.
	 */
	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final boolean hasStableIds() {
		return true;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, final ViewGroup parentView) {
		GroupViewHolder groupViewHolder;
		if (convertView == null) {
			groupViewHolder = new GroupViewHolder();
			// Inflated without a parent, and the holder is stored in the tag so a recycled row
			// skips the findViewById calls.
			convertView = this.inflater.inflate(
					R.layout.city_area_expandable_list_group, null);
			groupViewHolder.titleText = (TextView) convertView
					.findViewById(R.id.city_area_expand_list_view_group_title);
			groupViewHolder.allAreasText = (TextView) convertView
					.findViewById(R.id.city_area_expand_list_view_all_areas);
			groupViewHolder.arrowImage = (ImageView) convertView
					.findViewById(R.id.city_area_expand_list_view_arrow);
			convertView.setTag(groupViewHolder);
		} else {
			groupViewHolder = (GroupViewHolder) convertView.getTag();
		}

		groupViewHolder.titleText.setText(groups.get(groupPosition).getTitle());
		ShopApplication.getAppResources();
		TintHelper.setTextColorStates(groupViewHolder.titleText,
				0xFFCA2566, 0xFF000000);
		GradientDrawable bgShape = (GradientDrawable) context.getResources()
				.getDrawable(R.drawable.button_round);
		bgShape.setColor(0xFFA9A9A9);
		groupViewHolder.allAreasText.setText("全部門市");
		groupViewHolder.allAreasText.setBackgroundDrawable(bgShape);

		// The all-stores label shows only for an expanded group, which needs expandableListView to
		// have been assigned.
		if (this.expandableListView.isGroupExpanded(groupPosition)) {
			groupViewHolder.allAreasText.setVisibility(View.VISIBLE);
		} else {
			groupViewHolder.allAreasText.setVisibility(View.GONE);
		}
		// Listeners are made again on each bind so a recycled row reports its current position,
		// not the one it was first built for.
		groupViewHolder.allAreasText.setOnClickListener(new CityAreaClickListener(this,groupPosition));

		// INVISIBLE rather than GONE keeps the arrow's space, so titles line up whether or not a
		// group has children.
		if (getChildrenCount(groupPosition) > 0) {
			groupViewHolder.arrowImage.setVisibility(View.VISIBLE);
		} else {
			groupViewHolder.arrowImage.setVisibility(View.INVISIBLE);
		}

		// Highlight order: a position set in selectedGroupPosition, else a group whose id and type
		// match the selection, else group 0 when no area matched at the last notifyDataSetChanged.
		// For example, with position -1 and selection id 5, type 2, no group title is marked and
		// the matching child row is marked in getChildView.
		if (this.selectedGroupPosition != -1) {
			if (groupPosition == this.selectedGroupPosition) {
				groupViewHolder.titleText.setSelected(true);
				groupViewHolder.arrowImage.setSelected(true);
				groupViewHolder.titleText.getPaint().setFakeBoldText(true);
			} else {
				groupViewHolder.titleText.setSelected(false);
				groupViewHolder.arrowImage.setSelected(false);
				groupViewHolder.titleText.getPaint().setFakeBoldText(false);
			}
		} else if ((this.selectedAreaId == groups.get(groupPosition).getId())
				&& (this.selectedAreaType == groups.get(groupPosition)
						.getType())) {
			// Only the title is marked in this branch; the arrow's selected state is left as the
			// reused view had it.
			groupViewHolder.titleText.setSelected(true);
			groupViewHolder.titleText.getPaint().setFakeBoldText(true);
		} else {
			// Group 0 is the nearby-stores entry that CityAreaManager puts first, so it appears
			// selected when the stored selection matches nothing.
			if ((!this.hasSelectedArea) && (groupPosition == 0)) {
				groupViewHolder.titleText.setSelected(true);
				groupViewHolder.titleText.getPaint().setFakeBoldText(true);
			} else {
				groupViewHolder.titleText.setSelected(false);
				groupViewHolder.arrowImage.setSelected(false);
				groupViewHolder.titleText.getPaint().setFakeBoldText(false);
			}
		}
		convertView.setOnClickListener(new GroupClickListener(this,groupPosition,groupViewHolder));
		return convertView;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parentView) {
		ChildViewHolder childViewHolder;
		// A raw List, so each element is cast to CityAreaDataAreaList where it is read.
		List areaList = this.groups.get(groupPosition)
				.getCityAreaDataAreaLists();
		if (convertView == null) {
			childViewHolder = new ChildViewHolder();
			convertView = this.inflater.inflate(
					R.layout.city_area_expandable_list_child, null);
			childViewHolder.title = (TextView) convertView
					.findViewById(R.id.city_area_expandable_list_view_title);
			convertView.setTag(childViewHolder);
		} else {
			childViewHolder = (ChildViewHolder) convertView.getTag();
		}
		childViewHolder.title.setText(((CityAreaDataAreaList) areaList
				.get(childPosition)).getTitle());
		ShopApplication.getAppResources();
		TintHelper.setTextColorStates(childViewHolder.title,
				0xFFE94D8A,
				0xFF000000);

		// A child is marked only when both id and type match; groups carry type 1 and children
		// type 2, so a group whose id equals a child's id does not mark the child.
		if ((this.selectedAreaId == ((CityAreaDataAreaList) this.groups
				.get(groupPosition).getCityAreaDataAreaLists()
				.get(childPosition)).getId())
				&& (this.selectedAreaType == ((CityAreaDataAreaList) this.groups
						.get(groupPosition).getCityAreaDataAreaLists()
						.get(childPosition)).getType())) {
			childViewHolder.title.setSelected(true);
		} else {
			childViewHolder.title.setSelected(false);
		}
		convertView.setOnClickListener(new ChildAreaClickListener(this,groupPosition,childPosition));
		return convertView;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Puts the id and type under two string keys in a map and posts it on the default EventBus; it
	 * is static so click listeners can call it with the values they just stored.
	 */
	public static void postStoreTreeEvent(int selectedAreaId, int selectedAreaType){
		HashMap<String, Integer> data = new HashMap<String, Integer>();
        data.put("com.torlanix.storetree.store_id", selectedAreaId);
        data.put("com.torlanix.storetree.store_type", selectedAreaType);
        NewStoreTreeEvent event = new NewStoreTreeEvent(data);
        EventBus.getDefault().post(event);
	}

	/**
	 * The base notification runs first, and the hasSelectedArea field is updated after it by a
	 * scan of groups and then each group's children for the first id and type match.
	 */
	@Override
	public final void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		CityAreaManager cam = cityAreaManager;
		int selectedAreaId = this.selectedAreaId;
		int selectAreaType = this.selectedAreaType;

		boolean hasSelectedArea = false;

		// Example: a selection of id 0 with type 3 matches the overseas group only when the data
		// reported overseas locations; otherwise nothing matches and group 0 gets the default
		// highlight.
		for (CityAreaListDataList list : cam.areaLists) {

			if ((list.getId() == selectedAreaId)
					&& (list.getType() == selectAreaType)) {
				hasSelectedArea = true;
				break;
			}

			if (list.getCityAreaDataAreaLists() == null) {
				continue;
			}

			// A break here leaves only the inner loop; the check after it then ends the outer loop
			// too.
			for (CityAreaDataAreaList subList : list
					.getCityAreaDataAreaLists()) {
				if ((subList.getId() == selectedAreaId)
						&& (subList.getType() == selectAreaType)) {
					hasSelectedArea = true;
					break;
				}
			}

			if (hasSelectedArea) {
				break;
			}
		}
		this.hasSelectedArea = hasSelectedArea;
	}
	/**
	 * Holds a child row's title view, found once when the row is inflated and then read back from
	 * the row's tag.
	 */
	final class ChildViewHolder {
		TextView title;
		private CityAreaExpandableAdapter outer =
			    CityAreaExpandableAdapter.this;
	}

	/**
	 * Holds a group row's views, found once at inflation and then read back from the row's tag on
	 * reuse.
	 */
	final class GroupViewHolder {
		TextView allAreasText;
        ImageView arrowImage;
        TextView titleText;
		private CityAreaExpandableAdapter outer =
			    CityAreaExpandableAdapter.this;
	}
}
