/*
 * Forwards a click on a whole promotion row to the holder's listener as onPromotionClick, passing
 * the promotion fixed at construction.
 */
package app.ui;

import android.view.View;

final class PromotionRowClickListener implements View.OnClickListener {

    private PromotionViewHolder holder;
    private PromotionItem promotion;

    PromotionRowClickListener(PromotionViewHolder holder, PromotionItem promotion) {
        this.holder = holder;
        this.promotion = promotion;
    }

    @Override
    public void onClick(final View v) {
        holder.listener.onPromotionClick(promotion);
    }
}
