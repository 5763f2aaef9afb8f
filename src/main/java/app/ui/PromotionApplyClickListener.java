package app.ui;

import android.view.View;

/**
 * Forwards the tapped promotion's id, type name and match flag to the cart listener.
 */
final class PromotionApplyClickListener implements View.OnClickListener {


    private PromotionItemHolder holder;
    private PromotionItem2 item;

    PromotionApplyClickListener(PromotionItemHolder holder, PromotionItem2 item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        holder.listener.onOptionSelected(item.promotion.getId(), item.promotionType.name(), item.promotion.getIsPromotionMatchCondition());
    }
}
