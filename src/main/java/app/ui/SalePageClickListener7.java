/*
 * Callback for a click on a sale-page item, given its data and its list position.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePageShort;

public interface SalePageClickListener7 {
    void onItemClick(SalePageShort data, int position);
}
