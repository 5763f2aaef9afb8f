/*
 * Callback that receives a loaded sale page wrapped in SalePageWrapper.
 */
package app.ui;

import com.torlanix.product.SalePageWrapper;

public interface SalePageCallback2 {

    void onSalePageLoaded(SalePageWrapper salePage);
}
