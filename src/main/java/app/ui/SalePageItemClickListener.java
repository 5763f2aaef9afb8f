/*
 * Sends a click on a basket row to the holder's listener as onQuantityChanged, with the row's sale
 * page id, SKU id and position.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;

final class SalePageItemClickListener implements View.OnClickListener {
    private SalePageViewHolder holder;
    private BasicBasketSalePageList salePage;

    SalePageItemClickListener(final SalePageViewHolder viewHolder, final BasicBasketSalePageList basketSalePageList) {
        this.holder = viewHolder;
        this.salePage = basketSalePageList;
    }

    @Override
    public final void onClick(final View v) {
        // The position is read at click time, so it reflects moves since binding; it is
        // RecyclerView.NO_POSITION while the holder is being removed.
        this.holder.listener.onQuantityChanged(this.salePage.getSalePageId(), this.salePage.getSaleProductSKUId(), this.holder.getAdapterPosition());
    }
}
