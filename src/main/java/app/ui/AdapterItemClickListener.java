/*
 * Reports a tapped sale page row to its holder's item listener, with the holder's sale page and
 * adapter position.
 */
package app.ui;

import android.view.View;

final class AdapterItemClickListener implements View.OnClickListener {
    private SalePageCategoryViewHolder.SalePageItemViewHolder holder;

    AdapterItemClickListener(SalePageCategoryViewHolder.SalePageItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Does nothing until the holder has both a listener and a sale page.
        if (holder.listener != null && holder.salePage != null) {
            holder.listener.onItemClick(holder.salePage, holder.getAdapterPosition());
        }
    }
}
