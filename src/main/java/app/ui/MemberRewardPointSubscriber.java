/*
 * Receives the member reward-point response for a RewardPointDetailPagerFragment and stores it on
 * that fragment. A success code with data marks the member half as loaded. When the detail half,
 * set by RewardPointDetailSubscriber, is also loaded, it hands both datums to each child fragment
 * that implements DetailLoadedListener. Whichever of the two subscribers finishes second makes
 * that delivery.
 */
package app.ui;

import android.support.v4.app.Fragment;

import com.torlanix.data.model.reward.MemberRewardPointRoot;

import java.util.ArrayList;
import java.util.List;

final class MemberRewardPointSubscriber extends BaseSubscriber {

	private RewardPointDetailPagerFragment fragment;

	MemberRewardPointSubscriber(RewardPointDetailPagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onNext(Object model) {
		MemberRewardPointRoot root = (MemberRewardPointRoot) model;
		fragment.memberRewardPointRoot = root;
		// A non-success code or a null datum leaves memberLoaded false, so no tab is notified and
		// nothing is shown.
		if (ApiCode.API0001.toString().equals(fragment.memberRewardPointRoot.getReturnCode())
				&& fragment.memberRewardPointRoot.getDatum() != null) {
			fragment.memberLoaded = true;
			if (fragment.detailLoaded && fragment.memberLoaded) {
				List<RewardPointDetailPagerFragment.DetailLoadedListener> detailLoadedListeners =
						new ArrayList<>();
				List<Fragment> fragments =
						fragment.getChildFragmentManager().getFragments();
				// The loop variable hides the fragment field only inside this loop; the delivery
				// loop below reads the pager field again.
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
		}
	}
}
