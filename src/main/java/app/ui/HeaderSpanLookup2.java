/*
 * Tells the grid that sale page items take one span and every other adapter entry takes two,
 * looking each position up in the fragment's item list.
 */
package app.ui;

import android.support.v7.widget.GridLayoutManager;

final class HeaderSpanLookup2 extends GridLayoutManager.SpanSizeLookup {
    private SalePageFragment host;

    HeaderSpanLookup2(SalePageFragment host) {
        this.host = host;
    }

    @Override
    public final int getSpanSize(int position) {
        if (host.adapter.helper.getItems().get(position) instanceof SalePageItem6) {
            return 1;
        }
        return 2;
    }
}
