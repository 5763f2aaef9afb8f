/*
 * Handles the activity detail response for the pager fragment and stores it there. On a success
 * code with data it marks the detail as loaded and sets the action bar title to the activity name.
 * If member points are already loaded, it pushes both datums to the child DetailLoadedListener
 * fragments. Otherwise it shows a non-cancelable alert with the server message, and its OK button
 * goes to the home screen.
 */
package app.ui;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;

import com.torlanix.data.model.reward.RewardPointDetailRoot;

import java.util.ArrayList;
import java.util.List;

final class RewardPointDetailSubscriber extends BaseSubscriber {

	/**
	 * Package-visible so that RewardPointErrorClickListener can reach the fragment's activity.
	 */
	final RewardPointDetailPagerFragment fragment;

	RewardPointDetailSubscriber(RewardPointDetailPagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onNext(Object model) {
		RewardPointDetailRoot root = (RewardPointDetailRoot) model;
		fragment.rewardPointDetailRoot = root;
		if (ApiCode.API0001.toString().equals(fragment.rewardPointDetailRoot.getReturnCode())
				&& fragment.rewardPointDetailRoot.getDatum() != null) {
			fragment.detailLoaded = true;
			RewardPointDetailPagerFragment givenFragment = this.fragment;
			String title = fragment.rewardPointDetailRoot.getDatum().getName();
			// The title is set only while the fragment is attached.
			if (givenFragment.isAdded()) {
				ActionBarHelper.setCustomTitle(title, givenFragment.activity);
			}
			if (fragment.memberLoaded && fragment.detailLoaded) {
				List<RewardPointDetailPagerFragment.DetailLoadedListener> detailLoadedListeners =
						new ArrayList<>();
				List<Fragment> fragments =
						fragment.getChildFragmentManager().getFragments();
				// Inside this loop the variable hides the fragment field; the delivery loop below
				// uses the pager field.
				for (Fragment fragment : fragments) {
					if (fragment instanceof RewardPointDetailPagerFragment.DetailLoadedListener) {
						detailLoadedListeners.add(
								(RewardPointDetailPagerFragment.DetailLoadedListener) fragment);
					}
				}
				for (RewardPointDetailPagerFragment.DetailLoadedListener detailLoadedListener :
						detailLoadedListeners) {
					detailLoadedListener.onDetailLoaded(
							fragment.memberRewardPointRoot.getDatum(),
							fragment.rewardPointDetailRoot.getDatum());
				}
			}
		} else {
			final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
			builder.setMessage(fragment.rewardPointDetailRoot.getMessage());
			builder.setPositiveButton(R.string.ys_ok,
					new RewardPointErrorClickListener(this));
			// Back and outside taps cannot close the alert, so OK, which leaves for the home
			// screen, is the only way out.
			builder.setCancelable(false);
			builder.show();
		}
	}
}
