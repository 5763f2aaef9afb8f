/*
 * Gives each RecyclerView row left, top and right offsets taken from the matching SpacingItem in
 * an ItemAdapter; the bottom offset is always zero.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ItemAdapter adapter = null;
        if (parent.getAdapter() instanceof ItemAdapter) {
            ItemAdapter adapter2 = (ItemAdapter) parent.getAdapter();
            if (adapter2 != null) {
                adapter = adapter2;
            }
        }
        // With any other adapter, or with none, outRect keeps the values RecyclerView passed in.
        if (adapter == null) {
            return;
        }
        int position = parent.getLayoutManager().getPosition(view);
        ItemAdapter.SpacingItem spacing = null;
        if (adapter.items != null && position < adapter.items.size()) {
            // Every item is expected to be a SpacingItem; any other item type at this position
            // throws ClassCastException.
            spacing = (ItemAdapter.SpacingItem) adapter.items.get(position);
        }
        if (spacing != null) {
            outRect.left = spacing.left;
            outRect.top = spacing.top;
            outRect.right = spacing.right;
            // With a zero bottom, the gap between rows is the next row's top offset. For example,
            // a top of 8 on each row gives 8 pixels between rows.
            outRect.bottom = 0;
        }
    }
}
