/*
 * Gives each RecyclerView item left, right and bottom insets from dimension resources. The spacing
 * passed to the constructor is added as a top inset only on the first item, and the last item gets
 * a larger bottom inset resource.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView item spacing decoration
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing = 0;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        int spacingTop = 0;
        int spacingBottom = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.vst_info_module_footer_h);
        int spacingLeft = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.vst_info_module_left_margin);
        int spacingRight = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.vst_info_module_right_margin);
        if (pos == 0) {
            spacingTop = spacing;
        } else {
            int count = parent.getAdapter().getItemCount();
            int lastPostion = count - 1;
            // With one item, position 0 takes the first-item branch and keeps the normal footer;
            // with five items, position 4 gets the list-bottom dimension.
            if (lastPostion > 0 && pos == lastPostion) {
                spacingBottom = ShopApplication.getAppResources().getDimensionPixelSize(R.dimen.vst_list_margin_bottom_and_date);
            }
        }
        outRect.set(spacingLeft, spacingTop, spacingRight, spacingBottom);
    }
}
