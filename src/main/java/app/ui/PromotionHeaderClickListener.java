/*
 * Reports a click on a promotion header to the title holder's listener through onLevel2Click,
 * passing the item's position and Level2 handler. With no listener set, the click is ignored.
 */
package app.ui;

import android.view.View;

final class PromotionHeaderClickListener implements View.OnClickListener {
    private PromotionDetailItem.PromotionHeaderItem item;
    private InfoModuleVideoItem.TitleViewHolder holder;

    PromotionHeaderClickListener(PromotionDetailItem.PromotionHeaderItem headerItem, InfoModuleVideoItem.TitleViewHolder viewHolder) {
        this.item = headerItem;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        if (this.holder.listener != null) {
            this.holder.listener.onLevel2Click(this.item.position, this.item.handler);
        }
    }
}
