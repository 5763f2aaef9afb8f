/*
 * Sizes a spacer row to the SpacerItem's height in pixels.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class SpacerViewHolder extends PromotionViewHolder2 {

    public SpacerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(Object data, int salePageCount) {
        SpacerItem item = (SpacerItem) data;
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // The item view must already have layout params, and a null height fails on unboxing.
        lp.height = item.height;
        itemView.setLayoutParams(lp);
    }
}
