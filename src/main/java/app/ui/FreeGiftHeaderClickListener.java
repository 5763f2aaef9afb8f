/*
 * Forwards a click on a free-gift header to the holder's listener as onSalePagesClick, with the
 * item's position and sale pages. When the holder has no listener attached, the click does
 * nothing.
 */
package app.ui;

import android.view.View;

final class FreeGiftHeaderClickListener implements View.OnClickListener {
    private PromotionDetailItem.FreeGiftHeaderItem item;
    private InfoModuleVideoItem.ListenerViewHolder holder;

    FreeGiftHeaderClickListener(PromotionDetailItem.FreeGiftHeaderItem freeGiftHeaderItem, InfoModuleVideoItem.ListenerViewHolder viewHolder) {
        this.item = freeGiftHeaderItem;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        if (this.holder.listener != null) {
            this.holder.listener.onSalePagesClick(this.item.position, this.item.salePages);
        }
    }
}
