/*
 * Adds fixed spacing around each promotion row, plus a caller-supplied top gap above the first row
 * only.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class PromotionItemDecoration extends RecyclerView.ItemDecoration {

    private int firstItemTopMargin = 0;

    public PromotionItemDecoration(int firstItemTopMargin) {
        this.firstItemTopMargin = firstItemTopMargin;
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view,
        final RecyclerView parent,
        final RecyclerView.State state) {
        // Left, right and bottom come from dimension resources and are read on each call, so every
        // row gets the same side and bottom spacing.
        final int bottom = ShopApplication.getAppResources()
            .getDimensionPixelSize(R.dimen.v2_widget_space_24);
        final int left = ShopApplication.getAppResources()
            .getDimensionPixelSize(R.dimen.v2_widget_space_8);
        final int right = ShopApplication.getAppResources()
            .getDimensionPixelSize(R.dimen.v2_widget_space_12);
        // Position 0 gets firstItemTopMargin. Other rows, and views no longer in the adapter
        // (position -1), get 0.
        final int top = parent.getChildAdapterPosition(view) == 0 ? firstItemTopMargin : 0;

        outRect.set(left, top, right, bottom);
    }
}
