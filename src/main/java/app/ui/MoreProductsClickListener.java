/*
 * Forwards a click on a more-products row to the title holder's listener as onSalePagesClick, with
 * the item's position and sale pages. The listener is read at click time, and a null listener
 * makes the click a no-op.
 */
package app.ui;

import android.view.View;

final class MoreProductsClickListener implements View.OnClickListener {
    private PromotionDetailItem.MoreProductsItem item;
    private InfoModuleVideoItem.TitleViewHolder holder;

    MoreProductsClickListener(PromotionDetailItem.MoreProductsItem moreProductsItem, InfoModuleVideoItem.TitleViewHolder viewHolder) {
        this.item = moreProductsItem;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        if (this.holder.listener != null) {
            this.holder.listener.onSalePagesClick(this.item.position, this.item.salePages);
        }
    }
}
