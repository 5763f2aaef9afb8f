/*
 * Click handler that opens the context menu of the clicked view, which it takes from the onClick
 * argument.
 */
package app.ui;

import android.view.View;

final class ViewMenuClickListener implements View.OnClickListener {
    private SalePageInfoViewHolder owner;

    ViewMenuClickListener(SalePageInfoViewHolder salePageInfoViewHolder) {
        this.owner = salePageInfoViewHolder;
    }

    @Override
    public final void onClick(View v) {
        v.showContextMenu();
    }
}
