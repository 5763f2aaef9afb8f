/*
 * Sets spacing around list items, but gives no offsets to the first headerCount positions. Every
 * item after them gets 8dp on top and alternating side margins. Even and odd items mirror each
 * other, so the outer sides get 8dp and the sides between neighbours get 4dp.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Set by PromotionDetailSubscriber3 to the number of items that come before the sale pages.
     */
    int headerCount;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int 位置 = parent.getChildLayoutPosition(view);
        if (位置 < headerCount) {
            return;
        }

        int 商品位置 = 位置 - headerCount;

        outRect.top = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, ShopApplication.getAppResources().getDisplayMetrics()));
        // For example, with headerCount 4, position 4 gives 商品位置 0: left 8dp, right 4dp. Position
        // 5 gives 1: left 4dp, right 8dp.
        if (商品位置 % 2 == 0) {
            outRect.right = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, ShopApplication.getAppResources().getDisplayMetrics()));
            outRect.left = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, ShopApplication.getAppResources().getDisplayMetrics()));
        } else {
            outRect.right = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, ShopApplication.getAppResources().getDisplayMetrics()));
            outRect.left = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, ShopApplication.getAppResources().getDisplayMetrics()));
        }

    }

}
