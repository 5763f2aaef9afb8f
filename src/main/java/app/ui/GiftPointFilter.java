/*
 * Predicate holding when a gift's point equals the given value; the redeem actions use it to pick
 * the gifts for one grid cell.
 */
package app.ui;

import com.torlanix.data.model.reward.RewardPointGiftList;

final class GiftPointFilter implements CollectionUtils.Predicate {
	private RewardPointFragment fragment;
	private int point;

	GiftPointFilter(RewardPointFragment fragment, int point) {
		this.fragment = fragment;
		this.point = point;
	}

	@Override
	public final boolean test(Object obj) {
		return ((RewardPointGiftList) obj).getPoint() == point;
	}
}
