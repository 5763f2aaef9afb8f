/*
 * Click handler for a promotion's details button; it passes its captured PromotionDetail to the
 * owning holder's listener, read at click time, and ignores the click when there is none.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.promotion.PromotionDetail;

final class PromotionClickListener implements View.OnClickListener {

	private PromotionViewHolder3 owner;
	private PromotionDetail detail;

	PromotionClickListener(PromotionViewHolder3 p, PromotionDetail dp) {
		owner = p;
		detail = dp;
	}
	
	@Override
	public final void onClick(View v) {
		if (owner.listener != null) {
			owner.listener.onPromotionClick(detail);
		}
	}

}
