/*
 * Handles a click on a whole sale page row; it reads the holder's salePage at click time, so it
 * follows rebinding, and skips a null listener.
 */
package app.ui;

import android.view.View;

final class ItemViewClickListener implements View.OnClickListener {

    private SalePageViewHolder2 holder;

    ItemViewClickListener(SalePageViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (holder.listener != null) {
            holder.listener.onSalePageClick(holder.salePage);
        }
    }
}
