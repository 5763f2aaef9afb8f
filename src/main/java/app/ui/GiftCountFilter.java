/*
 * Predicate that holds when a gift's point equals the given value; buildItems counts these to
 * decide whether a grid cell gets a redeem action.
 */
package app.ui;

import com.torlanix.data.model.reward.RewardPointGiftList;

public final class GiftCountFilter implements CollectionUtils.Predicate {
	private RewardPointFragment fragment;
	private int point;

	GiftCountFilter(RewardPointFragment fragment, int point) {
		this.fragment = fragment;
		this.point = point;
	}

	@Override
	public final boolean test(Object obj) {
		return ((RewardPointGiftList) obj).getPoint() == point;
	}
}
