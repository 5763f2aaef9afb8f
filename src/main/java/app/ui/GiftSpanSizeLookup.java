/*
 * Sizes cells in the gift grid, which RewardPointFragment gives five spans. Gift cells (view type
 * 1) take one span, so five fit a row. Header and footer take all five.
 */
package app.ui;

import android.support.v7.widget.GridLayoutManager;

final class GiftSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
	private RewardPointFragment fragment;

	GiftSpanSizeLookup(RewardPointFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final int getSpanSize(int position) {
		if (fragment.items != null) {
			if (fragment.items.size() > position) {
				if (!(fragment.items.get(position).getViewType() == 1)) {
					return 5;
				}
				return 1;
			}
			return 1;
		}
		return 1;
	}
}
