/*
 * Click handler that opens the context menu of the clicked view, which it takes from the onClick
 * argument.
 */
package app.ui;

import android.view.View;

final class ContextMenuClickListener implements View.OnClickListener {
    private CouponDetailFragment owner;

    ContextMenuClickListener(CouponDetailFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        v.showContextMenu();
    }
}
