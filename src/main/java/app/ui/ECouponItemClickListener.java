/*
 * Passes a click on a coupon row to the holder's listener with the coupon at the captured
 * position, read at click time; it does nothing without a listener.
 */
package app.ui;

import android.view.View;

final class ECouponItemClickListener implements View.OnClickListener {
	private int position;
	private ECouponViewHolder2 owner;

	ECouponItemClickListener(ECouponViewHolder2 owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		if (owner.listener != null){
			owner.listener.onItemClick(view, owner.couponInfo.ECouponList.get(position));
		}
	}
}
