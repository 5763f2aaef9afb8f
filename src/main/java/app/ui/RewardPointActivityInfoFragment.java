/*
 * Shows one reward activity's name, description, activity and exchange dates, note and a bulleted
 * list of store locations, all read from the fragment arguments. onCreateView finds the text views
 * and onActivityCreated then fills them, so the views exist before updateView runs. Starting the
 * screen sends an analytics screen view, and the options menu is updated with both flags false.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.reward.RewardPointStoreList;

import java.util.ArrayList;

/**
 * (點數兌換活動) - 點數兌換活動資訊
 */
public class RewardPointActivityInfoFragment extends BaseFragment {

	private TextView nameView;
	private TextView detailView;
	private TextView activityDateView;
	private TextView exchangeDateView;
	private TextView noteView;
	private TextView storeView;

	/**
	 * Copies of the argument values, refreshed on each updateView call.
	 */
	private String activityName;
	private String activityDetail;
	private String activityDate;
	private String exchangeDate;
	private String activityNote;
	private ArrayList<RewardPointStoreList> storeList;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_reward_point_activity_info, container, false);

		nameView = (TextView) rootView.findViewById(R.id.reward_activity_info_name);
		detailView = (TextView) rootView.findViewById(R.id.reward_activity_info_detail);
		activityDateView = (TextView) rootView.findViewById(R.id.reward_activity_info_date);
		exchangeDateView = (TextView) rootView.findViewById(R.id.reward_activity_info_exchange_date);
		noteView = (TextView) rootView.findViewById(R.id.reward_activity_info_note);
		storeView = (TextView)rootView.findViewById(R.id.reward_activity_info_store);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The action bar title is set only while the fragment is attached to its activity.
		if (this.isAdded()) {
			ActionBarHelper.setCustomTitle(
					this.activity.getString(R.string.title_section_activity_reward_point_activity_info),
					this.activity);
		}

		// The arguments must be present and must hold a "reward.store.list" entry, because
		// updateView calls size() on that list.
		this.updateView(getArguments());
	}

	private void updateView(Bundle arguments) {
		this.activityName = arguments.getString("reward.activity.name");
		this.activityDetail = arguments.getString("reward.activity.detail");
		this.activityDate = arguments.getString("reward.activity.date");
		this.exchangeDate = arguments.getString("reward.exchange.date");
		this.storeList = arguments.getParcelableArrayList("reward.store.list");
		this.activityNote = arguments.getString("reward.activity.note");
		nameView.setText(this.activityName);
		detailView.setText(this.activityDetail);
		activityDateView.setText(this.activityDate);
		exchangeDateView.setText(this.exchangeDate);
		noteView.setText(this.activityNote);
		// Each store becomes a "• name" line, and lines are joined by newlines with none after the
		// last; stores A and B give "• A\n• B", and an empty list gives empty text.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < storeList.size(); i++) {
			sb.append("• ").append(storeList.get(i).getLocationName());
			if (i != storeList.size() -1)
				sb.append("\n");
		}
		storeView.setText(sb.toString());
	}

	@Override
	public void onStart() {
		super.onStart();
		AnalyticsTracker.setScreenName2(this.getString(R.string.ga_screen_name_reward_point_activity_info));
		AnalyticsTracker.sendScreenView();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		menuModel.onUpdate(false, false);
	}
	
	@Override
	public final ViewStateListener createMenuModel(Menu menu) {
		// Wraps the given Menu in a MenuWrapper as this screen's ViewStateListener.
		return new MenuWrapper(menu);
	}

}
