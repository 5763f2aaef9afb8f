/*
 * One numbered cell in the gift grid, and its view type is always 1. buildItems sets achieved when
 * the member's points reach count, and clickable when one or more gifts cost exactly count. Only
 * clickable cells get an onRedeem action, which the cell's holder runs on tap.
 */
package app.ui;

import android.support.annotation.NonNull;

import com.torlanix.data.model.reward.RewardPointGiftList;

import java.util.ArrayList;

public final class GiftItem implements ListItem2 {
	private boolean achieved;
	private boolean clickable;
	private ArrayList<RewardPointGiftList> giftList;
	public int count;
	public Runnable onRedeem;

	public GiftItem(
			@NonNull int count,
			@NonNull boolean achieved,
			@NonNull boolean clickable,
			Runnable onRedeem,
			ArrayList<RewardPointGiftList> giftList) {
		this.count = count;
		this.achieved = achieved;
		this.clickable = clickable;
		this.onRedeem = onRedeem;
		this.giftList = giftList;
	}

	@Override
	public final boolean isClickable() {
		return clickable;
	}

	@Override
	public final int getViewType() {
		return 1;
	}

	@Override
	public final boolean isAchieved() {
		return achieved;
	}
}
