/*
 * Adds a fixed 12dp gap to the right of each basket item, converted to pixels with the
 * application's display metrics and rounded to whole pixels.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public final class BasketItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                12, ShopApplication.getAppResources().getDisplayMetrics())), 0);
    }
}
