/*
 * Row holder for items the adapter types as 0; it adds no binding of its own.
 */
package app.ui;

import android.view.View;

public final class PromotionHeaderViewHolder extends ModelViewHolder<PromotionItem> {
    public PromotionHeaderViewHolder(final View itemView) {
        super(itemView);
    }
}
