/*
 * Sets the spacing of product cards in a two-column grid; every other holder type gets zero
 * offsets.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class GridSpacingDecoration2 extends RecyclerView.ItemDecoration {
    int spacingLeft;
    int spacingBottom;
    int spacingRight;
    private int mSpaceSmall = 0;

    @Override // android.support.v7.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // Only sale-page cards are spaced, so the full-width summary, header and label rows stay
        // flush.
        if (holder instanceof SalePageViewHolder3) {
            // Items in the second column get the left and right spacing swapped
            if (parent.getChildPosition(view) % 2 == 0) {
                outRect.left = this.spacingLeft;
                outRect.right = this.spacingRight;
                outRect.bottom = this.spacingBottom;
                return;
            }
            outRect.left = this.spacingRight;
            outRect.right = this.spacingLeft;
            outRect.bottom = this.spacingBottom;
        }
    }
}
