/*
 * Forwards a click on a view to the owning coupon detail fragment, which opens its confirmation
 * dialog through a static helper.
 */
package app.ui;

import android.view.View;

final class ActionClickListener3 implements View.OnClickListener {
    private CouponDetailFragment owner;

    ActionClickListener3(CouponDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        CouponDetailFragment.showConfirmDialog(this.owner);
    }
}
