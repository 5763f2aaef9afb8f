/*
 * Click listener that, on any tap, asks the owning CouponUseFragment to show its notice dialog.
 */
package app.ui;

import android.view.View;

final class ActionClickListener5 implements View.OnClickListener {
    private CouponUseFragment fragment;

    ActionClickListener5(final CouponUseFragment owner) {
        this.fragment = owner;
    }

    @Override
    public final void onClick(final View view) {
        CouponUseFragment.showNoticeDialog(this.fragment);
    }
}
