/*
 * Reports a click on a promotion title row to the holder's listener through onLevel2Click, with
 * the item's position and Level2 handler. Nothing happens while that listener is null.
 */
package app.ui;

import android.view.View;

final class PromotionTitleClickListener implements View.OnClickListener {
    private PromotionDetailItem.PromotionTitleItem item;
    private InfoModuleVideoItem.ListenerViewHolder holder;

    PromotionTitleClickListener(PromotionDetailItem.PromotionTitleItem titleItem, InfoModuleVideoItem.ListenerViewHolder viewHolder) {
        this.item = titleItem;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        if (this.holder.listener != null) {
            this.holder.listener.onLevel2Click(this.item.position, this.item.handler);
        }
    }
}
