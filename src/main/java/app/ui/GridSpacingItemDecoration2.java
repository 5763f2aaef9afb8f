package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing around the items of a grid. The first headerCount positions (full-width headers)
 * get no offsets.
 */
public final class GridSpacingItemDecoration2 extends RecyclerView.ItemDecoration {
    private final int headerCount;
    private final int spacing;

    public GridSpacingItemDecoration2(int headerCount, int spacing) {
        this.headerCount = headerCount;
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < headerCount) {
            return;
        }
        int spanCount = 1;
        int spanIndex = 0;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            spanCount = manager.getSpanCount();
            spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        // Each column gets the same width: the outer edges get the full spacing, inner edges share.
        outRect.left = spacing - spanIndex * spacing / spanCount;
        outRect.right = (spanIndex + 1) * spacing / spanCount;
        outRect.bottom = spacing;
        if (position - headerCount < spanCount) {
            outRect.top = spacing;
        }
    }
}
