/*
 * Exposes the sale page's IsSoldOut flag as the checked state, reading the field on every call
 * instead of caching it.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePageShort;

final class SalePageSoldOutFlag implements SoldOutState {
    private SalePageViewHolder4 adapter;
    private SalePageShort salePage;

    SalePageSoldOutFlag(final SalePageViewHolder4 adapter, SalePageShort salePage) {
        this.adapter = adapter;
        this.salePage = salePage;
    }

    @Override public final boolean isChecked() {
        return this.salePage.IsSoldOut;
    }
}
