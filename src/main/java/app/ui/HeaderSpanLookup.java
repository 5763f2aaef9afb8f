/*
 * Span sizes for a grid RecyclerView: with a header, item 0 spans the full row, and every other
 * item gets spanCount - headerSpanCount + 1, e.g. 4 - 3 + 1 = 2.
 */
package app.ui;

import android.support.v7.widget.GridLayoutManager;

final class HeaderSpanLookup extends GridLayoutManager.SpanSizeLookup {

    private DecoratableRecyclerView owner;

    HeaderSpanLookup(DecoratableRecyclerView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final int getSpanSize(int position) {
        if (owner.hasHeader && position == 0) {
            return ((GridLayoutManager)owner.getLayoutManager()).getSpanCount();
        } else {
            return ((GridLayoutManager)owner.getLayoutManager()).getSpanCount() - owner.headerSpanCount + 1;
        }
    }
}
