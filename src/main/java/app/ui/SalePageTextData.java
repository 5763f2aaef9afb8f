/*
 * Adapts a SalePageShort to ProductData, returning its title, price, suggested price and id
 * straight from the sale page's fields at call time; the Double prices pass through unchanged,
 * null included.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePageShort;

final class SalePageTextData implements ProductData {
    private SalePageViewHolder4 adapter;
    private SalePageShort salePage;

    SalePageTextData(final SalePageViewHolder4 adapter, SalePageShort salePage) {
        this.adapter = adapter;
        this.salePage = salePage;
    }

    @Override public final String getTitle() {
        return this.salePage.Title;
    }

    @Override public final Double getPrice() {
        return this.salePage.Price;
    }

    @Override public final Double getSuggestPrice() {
        return this.salePage.SuggestPrice;
    }

    @Override public final int getSalePageId() {
        return this.salePage.SalePageId;
    }
}
