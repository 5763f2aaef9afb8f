/*
 * Item decoration that gives every RecyclerView row the same bottom gap, converting the spacing
 * from dp to whole pixels once in the constructor and reusing it for each row.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Decoration that adds a 1dp bottom offset to every element in a {@link RecyclerView}
 */
public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {

    private int bottomSpacing;

    public BottomSpacingDecoration() {
        final float height = 1.0f;
        // The value is rounded to whole pixels, so density 2.0 gives 2px and density 1.5 gives
        // 1.5, which rounds to 2px.
        this.bottomSpacing = Math.round(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, height,
                ShopApplication.getAppResources().getDisplayMetrics()));
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom edge is set, and the same value is used for every position, including
        // the last row.
        outRect.bottom = bottomSpacing;
    }
}
