/*
 * Holds one sale page wrapper in a public field.
 */
package app.ui;

import com.torlanix.product.SalePageWrapper;

public final class SalePageHolder {
    public SalePageWrapper salePage;

    public SalePageHolder(SalePageWrapper salePage) {
        this.salePage = salePage;
    }
}
