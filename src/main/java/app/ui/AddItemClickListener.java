/*
 * Forwards an add click to the holder's listener with the item and the int captured at creation,
 * which SalePageViewHolder2 fills from its salePageCount; nothing happens while the listener is
 * null.
 */
package app.ui;

import android.view.View;

final class AddItemClickListener implements View.OnClickListener {

    private int position;
    private SalePageViewHolder2 holder;
    private SalePageListItem item;

    AddItemClickListener(SalePageViewHolder2 holder, SalePageListItem item, int position) {
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (holder.listener != null) {
            holder.listener.onItemClick(item, position);
        }
    }
}
