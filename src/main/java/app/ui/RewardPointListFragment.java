/*
 * Lists reward activities and opens the detail pager for the one that is tapped. onCreateView
 * starts the list fetch with the fixed id 630, and onActivityCreated creates the adapter over
 * rewardPointLists. RewardPointListSubscriber later swaps the adapter's items and toggles
 * emptyView, which is why the adapter, emptyView and the list fields are package-visible. Login
 * state decides which launcher opens the detail screen.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.reward.RewardPointList;
import com.torlanix.data.model.reward.RewardPointRoot;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

public class RewardPointListFragment extends RxBaseFragment implements RewardPointListAdapter.OnRewardPointClickListener{

	RewardPointListAdapter adapter;
	private RecyclerView recyclerView;
	View emptyView;

	RewardPointRoot rewardPointRoot;
	/**
	 * Starts as an empty list, so the adapter has items to show before any response arrives.
	 */
	ArrayList<RewardPointList> rewardPointLists = new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_reward_point_list, container, false);
		recyclerView = (RecyclerView) rootView.findViewById(R.id.reward_point_list);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		emptyView = rootView.findViewById(R.id.reward_point_list_empty);
		addSubscription(TorlaNixApiClient.fetchRewardPointList(630) // static ID
				.subscribe(new RewardPointListSubscriber(RewardPointListFragment.this)));
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (this.isAdded()) {
			// The action bar title is set only while the fragment is attached.
			ActionBarHelper.setCustomTitle(this.activity.getString(R.string.title_section_activity_reward_point_type_list), this.activity);
		}
		// The adapter is given the current list and this fragment as the item click listener.
		adapter = new RewardPointListAdapter(rewardPointLists, this);
		recyclerView.setAdapter(adapter);
	}

	@Override
	public void onStart() {
		super.onStart();
		AnalyticsTracker.setScreenName2(this.getString(R.string.ga_screen_name_reward_point_list));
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
		return new MenuWrapper(menu);
	}

	@Override
	public final void onItemClick(RewardPointList rewardPointList) {
		// logged in when an auth cookie is stored
		if (LoginSessionManager.getInstance(getActivity()).isLogin()) {
			FragmentActivity fragmentActivity = getActivity();
			int rewardPointTypeId = rewardPointList.getId();
			Bundle bundle = new Bundle();
			bundle.putInt("rewardpointFragment.tab.key", 0);
			bundle.putInt("rewardpoint.activity.id", rewardPointTypeId);
			// Logged-in users reach the pager through the content-redirect action, with the new
			// screen sliding in from the right.
			TargetActivityNavigator navigator = new TargetActivityNavigator();
			navigator.targetClass = RewardPointDetailPagerFragment.class;
			navigator.action = "com.torlanix.CONTENT_REDIRECT";
			navigator.enterAnim = R.anim.pull_in_from_right;
			navigator.exitAnim = R.anim.push_out_to_left;
			navigator.extras = bundle;
			navigator.launch(fragmentActivity);
		} else {
			// Users who are not logged in go through a DialogFactory launcher instead, with the
			// same bundle.
			Bundle bundle = new Bundle();
			bundle.putInt("rewardpointFragment.tab.key", 0);
			bundle.putInt("rewardpoint.activity.id", rewardPointList.getId());
			// The boolean argument is passed as false here. Its meaning is defined by DialogFactory.
			DialogFactory.buildClassLauncher(RewardPointDetailPagerFragment.class.getName(), bundle, false)
					.launch(getActivity());
		}
	}

}
