/*
 * Opens the gift list dialog for one point value. buildItems attaches it to gift cells above the
 * member's points. When run it logs an analytics event, filters a copy of the detail's gifts with
 * GiftPointFilter for that value, and launches the dialog with the member's points, that subset, a
 * title holding the value and the detail id.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

import com.torlanix.data.model.reward.RewardPointGiftList;

import java.util.ArrayList;

final class PendingRedeemAction implements Runnable {
	private RewardPointFragment fragment;
	private int point;

	PendingRedeemAction(RewardPointFragment fragment, int point) {
		this.fragment = fragment;
		this.point = point;
	}

	@Override
	public final void run() {
		AnalyticsTracker.trackUserEvent(fragment.getString(R.string.kpi_category_rewardpoint),
				fragment.getString(R.string.event_reward_point_title), fragment.getString(R.string.kpi_action_reward_point_viewgift));
		ArrayList<RewardPointGiftList> matchedGiftDatumList = new ArrayList<>();
		matchedGiftDatumList.addAll(fragment.rewardPointDetail.getRewardPointGiftLists());
		CollectionUtils.removeUnmatched(matchedGiftDatumList, new GiftPointFilter(fragment, point));

		FragmentActivity activity = fragment.getActivity();

		DialogFactory.buildRewardGiftListLauncher(
				fragment.memberDatum.getMemberRewardPoint(),
				matchedGiftDatumList,
				fragment.getString(R.string.reward_point_giftlist_titlepoint, point),
				fragment.rewardPointDetail.getId()
		).launch(activity);
	}
}
