/*
 * Spaces info-module items as alternating left and right columns. Items at an even distance from
 * firstItemIndex get the start gap on the left, odd ones get the end gap on the right. Half a
 * list-item margin goes on the inner side, and each item gets a bottom gap.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ColumnSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * The adapter position treated as the first left-column item.
     */
    int firstItemIndex = 0;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // Read on every call, as pixel sizes from the app resources rather than the parent's
        // context.
        int offsetStart = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.font_size_normal);
        int offsetEnd = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.font_size_large);
        int offsetBottom = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.font_size_small);
        int offsetMiddle = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.standard_listitem_margin) / 2;

        // Other holder types get no offsets set here.
        if(holder instanceof InfoModuleViewHolder) {
            // Java's remainder keeps the sign, so with firstItemIndex 2, position 4 gives 0
            // (left), position 5 gives 1 (right), and position 1 gives -1, which also lands in the
            // right branch.
            if((parent.getChildPosition(view) - firstItemIndex) % 2 == 0) {
                outRect.left = offsetStart;
                outRect.right = offsetMiddle;
                outRect.bottom = offsetBottom;
            } else {
                outRect.left = offsetMiddle;
                outRect.right = offsetEnd;
                outRect.bottom = offsetBottom;
            }
        }
    }
}
