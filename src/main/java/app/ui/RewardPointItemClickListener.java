/*
 * Click handler for one row of the reward activity list: it forwards that row's RewardPointList to
 * the adapter's item listener. The view holder reference is stored but not used on click.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.reward.RewardPointList;

final class RewardPointItemClickListener implements View.OnClickListener {

	private RewardPointListAdapter.RewardPointListViewHolder callback;
	private RewardPointListAdapter.OnRewardPointClickListener itemListener;
	private RewardPointList rewardPointList;

	RewardPointItemClickListener(RewardPointListAdapter.RewardPointListViewHolder callback,
								 RewardPointListAdapter.OnRewardPointClickListener itemListener,
								 RewardPointList rewardPointList) {
		this.callback = callback;
		this.itemListener = itemListener;
		this.rewardPointList = rewardPointList;
	}

	@Override
	public final void onClick(View v) {
		// With no item listener set, the tap does nothing.
		if (itemListener != null) {
			itemListener.onItemClick(rewardPointList);
		}
	}
}
