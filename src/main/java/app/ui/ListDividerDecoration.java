/*
 * Draws a dashed, rounded divider drawable below each visible RecyclerView row except the last,
 * drawn over the row content.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    public ListDividerDecoration(final FragmentActivity activity) {

        this.divider = activity.getResources().getDrawable(R.drawable.divider_dash_rounded);
    }

    @Override
    public final void onDrawOver(final Canvas canvas, final RecyclerView parent, final RecyclerView.State state) {

        // The inset is 10dp converted to pixels. At 3x density it is 30 px, so in a 1080 px wide
        // list the divider runs from 30 to 1080 - 60 = 1020.
        final int paddingWidth = Math.round(TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, ShopApplication.getAppResources().getDisplayMetrics()));
        final int dividerLeft = paddingWidth << 1;
        int dividerRight = parent.getWidth() - dividerLeft;

        int childCount = parent.getChildCount();
        // Stopping at childCount - 1 leaves no divider after the last visible child.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            int dividerTop = child.getBottom() + params.bottomMargin;
            int dividerBottom = dividerTop + this.divider.getIntrinsicHeight();

            this.divider.setBounds(paddingWidth, dividerTop, dividerRight, dividerBottom);
            this.divider.draw(canvas);
        }
    }
}
