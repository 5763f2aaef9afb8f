/*
 * Wraps a SalePageShort and hands it back unchanged from get().
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePageShort;

public final class SalePageShortItem
        implements DataSupplier {
    private SalePageShort salePageShort;

    public SalePageShortItem(SalePageShort salePageShort)
    {
        this.salePageShort = salePageShort;
    }

    @Override
    public Object get() {
        return salePageShort;
    }
}
