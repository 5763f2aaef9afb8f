/*
 * Gives each SalePageListItem one span and any other item two spans, looking items up in the
 * fragment's list by adapter position.
 */
package app.ui;

import android.support.v7.widget.GridLayoutManager;

final class PromotionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private PromotionDetailFragment2 f;

    PromotionSpanSizeLookup(PromotionDetailFragment2 f) {
        this.f = f;
    }

    @Override
    public final int getSpanSize(int index) {
        ListItem 品項 = f.items.get(index);
        if (品項 instanceof SalePageListItem) {
            return 1;
        }
        return 2;
    }
    
}
