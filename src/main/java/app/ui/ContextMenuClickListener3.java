/*
 * Click handler that turns a tap on a view into opening that same view's context menu.
 */
package app.ui;

import android.view.View;

final class ContextMenuClickListener3 implements View.OnClickListener {
    private ECouponDetailFragment owner;

    ContextMenuClickListener3(ECouponDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        v.showContextMenu();
    }
}
