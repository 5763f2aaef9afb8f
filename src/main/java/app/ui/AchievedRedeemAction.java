/*
 * Opens the gift list dialog for one point value. buildItems attaches it to gift cells at or below
 * the member's points. When run it logs an analytics event, filters a copy of the detail's gifts
 * with GiftPointFilter for that value, and launches the dialog with the member's points, that
 * subset, a title holding the value and the detail id.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.reward.RewardPointGiftList;

import java.util.ArrayList;

final class AchievedRedeemAction implements Runnable {
	private RewardPointFragment fragment;
	private int point;

	AchievedRedeemAction(RewardPointFragment fragment, int point) {
		this.fragment = fragment;
		this.point = point;
	}

	@Override
	public final void run() {
		AnalyticsTracker.trackUserEvent(fragment.getString(R.string.kpi_category_rewardpoint),
				fragment.getString(R.string.event_reward_point_title), fragment.getString(R.string.kpi_action_reward_point_viewgift));
		ArrayList<RewardPointGiftList> matchedGiftList = new ArrayList<>();
		// The filter is given a copy, so the fragment's own gift list is not the list handed to
		// it.
		matchedGiftList.addAll(fragment.rewardPointDetail.getRewardPointGiftLists());
		CollectionUtils.removeUnmatched(matchedGiftList, new GiftPointFilter(fragment, point));

		FragmentActivity activity = fragment.getActivity();
		DialogFactory.buildRewardGiftListLauncher(
				fragment.memberDatum.getMemberRewardPoint(),
				matchedGiftList,
				fragment.getString(R.string.reward_point_giftlist_titlepoint, point),
				fragment.rewardPointDetail.getId()
		).launch(activity);
	}
}
