/*
 * Forwards a click on a coupon view to the owning view holder's callback, passing the coupon fixed
 * at construction.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.php.PhpCouponItem;

final class CouponClickListener2 implements View.OnClickListener {
    private PhpCouponItem coupon;
    private CouponItemViewHolder.CouponViewHolder owner;

    CouponClickListener2(CouponItemViewHolder.CouponViewHolder owner, PhpCouponItem coupon) {
        this.owner = owner;
        this.coupon = coupon;
    }

    @Override
    public final void onClick(View view) {
        // Clicks are dropped while the holder has no callback set, so the listener can be attached
        // before one is assigned.
        if (owner.callback != null) {
            owner.callback.onCouponClick(coupon);
        }
    }
}
