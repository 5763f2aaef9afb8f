/*
 * Handles a click on the check-detail view by passing the holder's current promotion to the
 * listener's onDataLoaded.
 */
package app.ui;

import android.view.View;

final class PromotionDetailClickListener implements View.OnClickListener {

    private PromotionInfoViewHolder holder;

    PromotionDetailClickListener(PromotionInfoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.listener.onDataLoaded(holder.promotion);
    }
}
