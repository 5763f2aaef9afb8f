/*
 * Forwards a tap on a coupon row to the holder's CartListener as a refresh request, reading the
 * listener from the holder at click time.
 */
package app.ui;

import android.view.View;

final class CouponClickListener implements View.OnClickListener {

    private CouponViewHolder holder;

    CouponClickListener(CouponViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.listener.onRefresh();
    }
}
