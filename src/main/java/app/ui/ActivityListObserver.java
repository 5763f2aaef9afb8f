/*
 * Handles the activity-list response for the side bar. When the call succeeds with at least one
 * activity, it inserts an activity group row right after the first SideBarIconItemB row, fills
 * that group with one child row per activity, and redraws the menu. It works directly on the
 * SideBarFragment's shared items list and its categoryIndex.
 */
package app.ui;

import android.os.Bundle;

import com.torlanix.data.model.activity.ActivityList;
import com.torlanix.data.model.activity.ActivityListData;
import com.torlanix.data.model.sidebar.SideBarActivity;

import java.util.List;

final class ActivityListObserver extends BaseSubscriber
{
    private SideBarFragment fragment;

    ActivityListObserver(SideBarFragment frag) {
        super();
        this.fragment = frag;
    }

    @Override
    public final void onNext(Object r) {

        ActivityList activityObject = (ActivityList) r;

        // Set before any check, so a failed return code or an empty list still stops onResume from
        // requesting the list again.
        fragment.activityListLoaded = true;

        if (ApiCode.API0001.toString().equals(activityObject.getReturnCode()) &&
            activityObject.getActivityListData().size() > 0) {
            SideBarItemFinder menuAdapter = fragment.menuAdapter;
            // Stays -1 when no SideBarIconItemB row exists; the group then goes in at position 0,
            // and the guard below leaves it empty.
            int menuIndexForActivity = -1;
            for (int i = 0; i < menuAdapter.items.size(); i++) {
                if (menuAdapter.items.get(i) instanceof SideBarIconItemB) {
                    menuIndexForActivity = i;
                    break;
                }
            }
            fragment.items.add(menuIndexForActivity + 1, new SideBarActivity());
            // Reads back the row just inserted to get its child list, which the loop fills in
            // place.
            List activityList = ((SideBarItem2) fragment.items.get(menuIndexForActivity + 1)).getNextList();
            if (menuIndexForActivity + 1 > 0) {
                for (int i = 0; i < activityObject.getActivityListData().size(); i++) {
                    Bundle optionsActivity = new Bundle();
                    optionsActivity.putInt("activityId",
                        Integer.valueOf(((ActivityListData) activityObject.getActivityListData().get(i)).getActivityId()));
                    String name = ((ActivityListData) activityObject.getActivityListData().get(i))
                        .getActivityName();
                    // Each child opens ActivityDetailActivity with its activityId in the bundle
                    // and tracks the activity name.
                    activityList.add(new SideBarBaseItem(name, 0, ActivityDetailActivity.class.getName(),
                        optionsActivity, new GaTrackingData(fragment.getString(R.string.ga_event_action_activity_list),
                        name)));
                }
            }
            // Moves categoryIndex by one to account for the inserted row.
            fragment.categoryIndex++;
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
