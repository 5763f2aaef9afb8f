/*
 * Gives each grid item its span count from its view type, falling back to 1 span when there is no
 * adapter or it has no items.
 */
package app.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public final class ItemSpanSizeLookup2 extends GridLayoutManager.SpanSizeLookup {
    public RecyclerView.Adapter adapter;

    @Override
    public final int getSpanSize(final int position) {
        if (this.adapter == null) {
            return 1;
        }
        if (this.adapter.getItemCount() == 0) {
            return 1;
        }
        final int itemViewType;
        itemViewType = this.adapter.getItemViewType(position);
        // Types 1007 and 1011 take 3 spans and 1006 takes 2; every other type takes 6, so type
        // 1006 gives 2.
        if (itemViewType != 1007 && itemViewType != 1011) {
            if (itemViewType == 1006) {
                return 2;
            }
            return 6;
        }
        return 3;
    }
}
