/*
 * Adds spacing around gift item cells in a RecyclerView grid: 10dp on each side, with 16dp on
 * edges chosen by adapter position; other view types get no offsets.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Converted from dp to pixels once at construction; at density 2.0 this gives 20px here and
     * 32px for edgeSpacing.
     */
    private int spacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, ShopApplication.getAppResources().getDisplayMetrics()));
    private int edgeSpacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, ShopApplication.getAppResources().getDisplayMetrics()));

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (recyclerView.getChildViewHolder(view) instanceof GiftViewHolder.GiftItemViewHolder) {
            int childPosition = recyclerView.getChildPosition(view);
            rect.set(this.spacing, this.spacing, this.spacing, this.spacing);
            // Example: position 5 gets top and right 16dp, position 6 gets left 16dp, position 47
            // gets bottom 16dp; other sides stay at 10dp.
            if (childPosition <= 5) {
                rect.top = this.edgeSpacing;
            } else if (childPosition >= 46) {
                rect.bottom = this.edgeSpacing;
            }
            if (childPosition % 5 == 0) {
                rect.right = this.edgeSpacing;
            } else if (childPosition % 5 == 1) {
                rect.left = this.edgeSpacing;
            }
        }
    }
}
