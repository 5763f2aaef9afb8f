/*
 * Handles the reward activity list response for RewardPointListFragment and stores the root. A
 * success code with a non-empty list replaces the adapter's items and hides the empty view. A
 * success code with a null or empty list shows the empty view. Any other code shows the empty view
 * and a non-cancelable alert with the server message, whose OK only dismisses it.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.torlanix.data.model.reward.RewardPointRoot;

final class RewardPointListSubscriber extends BaseSubscriber {

	private RewardPointListFragment fragment;

	RewardPointListSubscriber(RewardPointListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onNext(Object model) {
		RewardPointRoot root = (RewardPointRoot) model;
		fragment.rewardPointRoot = root;
		if (ApiCode.API0001.toString().equals(fragment.rewardPointRoot.getReturnCode())) {
			// A null list and a list of size 0 are both handled as no activities.
			if (fragment.rewardPointRoot.getRewardPointListDatum().getRewardPointLists() != null
					&& fragment.rewardPointRoot.getRewardPointListDatum().getRewardPointLists().size() > 0) {
				fragment.rewardPointLists = fragment.rewardPointRoot.getRewardPointListDatum().getRewardPointLists();
				// The adapter gets the very list object the fragment holds, so both refer to the
				// same data.
				fragment.adapter.items = fragment.rewardPointLists;
				fragment.adapter.notifyDataSetChanged();
				fragment.emptyView.setVisibility(View.GONE);
			} else {
				fragment.emptyView.setVisibility(View.VISIBLE);
			}
		} else {
			fragment.emptyView.setVisibility(View.VISIBLE);
			AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
			builder.setMessage(fragment.rewardPointRoot.getMessage());
			builder.setPositiveButton(R.string.ys_ok, new DialogDismissListener(this));
			builder.setCancelable(false);
			builder.show();
		}

	}
}
