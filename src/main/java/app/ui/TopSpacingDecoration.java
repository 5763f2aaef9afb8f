/*
 * Item decoration that puts the configured top gap above position 0 only, and fixed left, right
 * and bottom gaps on every item, reading the dimension resources on each call.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds top spacing above the first item and side and bottom spacing to every item.
 */
public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {

    private int topSpacing = 0;

    public TopSpacingDecoration(int top) {
        this.topSpacing = top;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int leftSpacing = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.top_spacing_decoration_dimen_2);
        int rightSpacing = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.product_info_view_dimen);
        int bottomSpacing = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.top_spacing_decoration_dimen);
        int top = topSpacing;
        // Only the view at adapter position 0 gets the top offset, so the gap appears once at the
        // head of the list.
        if (parent.getChildPosition(view) == 0) {
            outRect.top = top;
        }

        outRect.left = leftSpacing;
        outRect.right = rightSpacing;

        outRect.bottom = bottomSpacing;
    }
}
