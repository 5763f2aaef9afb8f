/*
 * Holds the shared, ordered list of city groups shown by the area adapter and tags each entry with
 * a type code so entries with equal ids can be told apart. loadAreas rebuilds the list from server
 * data, putting a synthetic nearby-stores group first and, when the data says so, an overseas
 * group last. findAreaPosition maps an id and type pair back to group and child positions. The
 * static instance is created and filled by CityAreaExpandableAdapter.
 */
package app.ui;

import com.torlanix.data.model.newo2o.CityAreaDataAreaList;
import com.torlanix.data.model.newo2o.CityAreaListData;
import com.torlanix.data.model.newo2o.CityAreaListDataList;

import java.util.ArrayList;
import java.util.Iterator;

public final class CityAreaManager {

	/**
	 * loadAreas first empties this list object and then replaces it, so code still holding the old
	 * reference sees an empty list.
	 */
	ArrayList<CityAreaListDataList> areaLists = new ArrayList();
	public static CityAreaManager instance;

	public final void loadAreas(CityAreaListData data) {
		this.areaLists.clear();
		// Iterated directly, so data.getLists() must not return null.
		ArrayList<CityAreaListDataList> lists = data.getLists();

		this.areaLists = new ArrayList();
		Iterator<CityAreaListDataList> iterator = lists.iterator();

		while (iterator.hasNext()) {
			CityAreaListDataList areaList = iterator.next();
			// Type codes set on the incoming objects themselves: 0 nearby group, 1 server group, 2
			// area inside a group, 3 overseas group.
			areaList.setType(1);
			if ((areaList.getCityAreaDataAreaLists() != null)) {
				Iterator<CityAreaDataAreaList> subIterator = areaList
						.getCityAreaDataAreaLists().iterator();
				while (subIterator.hasNext()) {
					CityAreaDataAreaList area = subIterator.next();
					area.setType(2);
				}
			}
			this.areaLists.add(areaList);
		}

		CityAreaListDataList surroundCityList = new CityAreaListDataList();
		surroundCityList.setId(0);
		ShopApplication.getInstance();
		surroundCityList.setTitle("鄰近門市");
		surroundCityList.setType(0);
		// Inserted at index 0, so n server groups give n + 1 entries, or n + 2 with the overseas
		// group appended at the end.
		this.areaLists.add(0, surroundCityList);
		if (data.isOverseaLocationExist()) {
			CityAreaListDataList overseaCityList = new CityAreaListDataList();
			overseaCityList.setId(0);
			ShopApplication.getInstance();
			overseaCityList.setTitle("海外門市");
			overseaCityList.setType(3);
			areaLists.add(this.areaLists.size(), overseaCityList);
		}
	}

	/**
	 * Returns {group, child}, with child -1 when a group itself matches; a group is tested before
	 * its children and the first match wins. Example: for [nearby, group with child ids 3 and 9],
	 * the pair (9, 2) gives {1, 1}. No match gives {0, -1}, which is the same result as matching
	 * group 0.
	 */
	public final int[] findAreaPosition(int areaId, int areaType) {
		int areaPosition[] = new int[2];
		int currentGroupPosition = 0;
		for (CityAreaListDataList list : areaLists) {
			if ((list.getId() == areaId) && (list.getType() == areaType)) {
				areaPosition[0] = currentGroupPosition;
				areaPosition[1] = -1;
				return areaPosition;
			}
			if (list.getCityAreaDataAreaLists() != null) {
				int currentChildPosition = 0;
				for (CityAreaDataAreaList subList : list.getCityAreaDataAreaLists()) {
					if ((subList.getId() == areaId)
							&& (subList.getType() == areaType)) {
						areaPosition[0] = currentGroupPosition;
						areaPosition[1] = currentChildPosition;
						return areaPosition;
					}
					currentChildPosition++;
				}
			}

			currentGroupPosition++;
		}

		return new int[]{0, -1};
	}
}
