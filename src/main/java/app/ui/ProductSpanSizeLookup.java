/*
 * Sets how many of the grid's two spans each row takes. Sale-page cards take one, so two sit side
 * by side, and every other row takes both. Positions index the fragment's items list, which must
 * be the same list the adapter shows.
 */
package app.ui;

import android.support.v7.widget.GridLayoutManager;

final class ProductSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private ReachQtyPromotionFragment fragment;

    ProductSpanSizeLookup(ReachQtyPromotionFragment promoFragment3) {
        this.fragment = promoFragment3;
    }

    @Override // android.support.v7.widget.GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int position) {
        return this.fragment.items.get(position) instanceof SalePageShortItem ? 1 : 2;
    }
}
