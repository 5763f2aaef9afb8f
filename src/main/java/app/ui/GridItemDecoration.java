package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Spacing for the two-column picture grid at the end of an info module detail list. Rows before
 * gridStartPosition (full-width rows) get no offsets; -1 means there is no grid.
 */
public final class GridItemDecoration extends RecyclerView.ItemDecoration {
    int gridStartPosition = -1;
    private final int spacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            8.0f, ShopApplication.getAppResources().getDisplayMetrics()));

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (gridStartPosition < 0 || position < gridStartPosition) {
            return;
        }
        int column = (position - gridStartPosition) % 2;
        // The outer edges get the full spacing and the gap between the columns is shared.
        outRect.left = column == 0 ? spacing : spacing / 2;
        outRect.right = column == 0 ? spacing / 2 : spacing;
        outRect.bottom = spacing;
        if (position - gridStartPosition < 2) {
            outRect.top = spacing;
        }
    }
}
