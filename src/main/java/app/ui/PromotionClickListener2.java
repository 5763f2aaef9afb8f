/*
 * Reports a tap on a promotion summary card, sending its id, type name and match flag. The
 * listener is read from the PromotionViewHolder4 at click time, so the holder's current listener
 * is the one used.
 */
package app.ui;

import android.view.View;

final class PromotionClickListener2 implements View.OnClickListener {

    private PromotionViewHolder4 holder;
    private PromotionSummaryItem item;

    PromotionClickListener2(PromotionViewHolder4 holder, PromotionSummaryItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        holder.listener.onOptionSelected(item.promotion.getId(), item.promotionType.name(), item.promotion.getIsPromotionMatchCondition());
    }
}
