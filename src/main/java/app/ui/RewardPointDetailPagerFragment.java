/*
 * Tabbed screen for one reward activity, with a points tab and a gift-list tab. It loads two
 * responses for the activity id taken from its arguments: the activity detail once in
 * onCreateView, and the member's points in onResume and onEvent. The two subscribers write their
 * results into the package-visible root fields and loaded flags. Child tabs that implement
 * DetailLoadedListener get both datums once both flags are true.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.reward.MemberRewardPointDatum;
import com.torlanix.data.model.reward.MemberRewardPointRoot;
import com.torlanix.data.model.reward.RewardPointDetailDatum;
import com.torlanix.data.model.reward.RewardPointDetailRoot;
import com.torlanix.retrofit.TorlaNixApiClient;

public class RewardPointDetailPagerFragment extends ViewPagerTabFragment
		implements Listener {

	/**
	 * Called by both subscribers with the member and detail datums, and only after both responses
	 * have succeeded.
	 */
	public interface DetailLoadedListener {
		void onDetailLoaded(MemberRewardPointDatum memberRewardPointDatum,
							RewardPointDetailDatum detailDatum);
	}

	/**
	 * Each flag is reset to false before its request is sent, so delivery waits for the new
	 * response.
	 */
	boolean memberLoaded;
	boolean detailLoaded;

	MemberRewardPointRoot memberRewardPointRoot;
	RewardPointDetailRoot rewardPointDetailRoot;

	private int activityId;

	@Override
	public final void onEvent() {
		// Only the member points are fetched again; the stored detail response and its flag stay
		// as they are.
		this.memberLoaded = false;
		addSubscription(TorlaNixApiClient.fetchMemberRewardPoint(activityId)
				.subscribe(new MemberRewardPointSubscriber(this)));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The id comes from the "rewardpoint.activity.id" key, the same key
		// RewardPointListFragment.onItemClick puts in the bundle.
		this.activityId = this.getArguments().getInt("rewardpoint.activity.id");
		this.detailLoaded = false;
		this.memberLoaded = false;
		addSubscription(TorlaNixApiClient.fetchRewardPointDetail(activityId)
				.subscribe(new RewardPointDetailSubscriber(this)));
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Both tabs are added with null arguments; they get their data only through
		// onDetailLoaded.
		addPage(getString(R.string.title_section_activity_reward_point),
				RewardPointFragment.class, null);
		addPage(getString(R.string.title_section_activity_reward_point_gift_list),
				RewardPointGiftListFragment.class, null);
		refreshTabs();
		this.onPageSelected(0);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Points are fetched on every resume, so a return to this screen delivers fresh member
		// data once the detail has loaded.
		this.memberLoaded = false;
		addSubscription(TorlaNixApiClient.fetchMemberRewardPoint(activityId)
				.subscribe(new MemberRewardPointSubscriber(this)));
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		menuModel.onUpdate(false, false);
	}

	@Override
	public void onPageSelected(int position) {

	}
}
