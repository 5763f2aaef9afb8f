package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Spacing for a horizontal row of items: a wider margin before the first and after the last item,
 * a narrower gap between items.
 */
public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * 12dp and 3dp are converted to pixels once per decoration. At density 3 that is 36px and 9px.
     */
    private final int edgeSpacing = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            12.0f, ShopApplication.getAppResources().getDisplayMetrics()));
    private final int halfGap = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            3.0f, ShopApplication.getAppResources().getDisplayMetrics()));

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // Neighbouring items each add halfGap, so the gap between two items is 2 × halfGap (6dp).
        // A lone item gets edgeSpacing on both sides.
        outRect.left = position == 0 ? edgeSpacing : halfGap;
        outRect.right = position == count - 1 ? edgeSpacing : halfGap;
    }
}
