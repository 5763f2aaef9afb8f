/*
 * Forwards a click on a row's image strip to the holder's listener as onSalePagesClick, passing
 * the promotion fixed at construction.
 */
package app.ui;

import android.view.View;

final class PromotionImageClickListener implements View.OnClickListener {

    private PromotionViewHolder holder;
    private PromotionItem promotion;

    PromotionImageClickListener(PromotionViewHolder holder, PromotionItem promotion) {
        this.holder = holder;
        this.promotion = promotion;
    }

    @Override
    public void onClick(final View v) {
        holder.listener.onSalePagesClick(promotion);
    }
}
