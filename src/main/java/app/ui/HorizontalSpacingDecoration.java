/*
 * Spaces the cards of a horizontal strip: the first item gets a 16dp leading gap, every item gets
 * a 15dp trailing gap, and there is no vertical offset.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    private boolean firstItemApplied = false;

    @Override // android.support.v7.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Dips are converted to pixels with the app's display metrics and then rounded. At density
        // 2.0 the first item gets left 32px and right 30px, and later items get left 0 and right
        // 30px.
        outRect.set(parent.getChildAdapterPosition(view) == 0 ? Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, ShopApplication.getAppResources().getDisplayMetrics())) : 0, 0, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15.0f, ShopApplication.getAppResources().getDisplayMetrics())), 0);
    }
}
