/*
 * Reports a tap on a promotion to the CartListener given at construction. It passes the
 * promotion's id, the enum name of its promotion type and whether its condition is met.
 */
package app.ui;

import android.view.View;

final class PromotionApplyClickListener implements View.OnClickListener {


    private CartAdapter.CartListener listener;
    private PromotionItem2 item;

    PromotionApplyClickListener(CartAdapter.CartListener listener, PromotionItem2 item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        listener.onOptionSelected(item.promotion.getId(), item.promotionType.name(), item.promotion.getIsPromotionMatchCondition());
    }
}
