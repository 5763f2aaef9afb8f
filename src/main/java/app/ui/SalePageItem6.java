/*
 * List entry pairing a short sale page record with its position in the list.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePageShort;

public class SalePageItem6 implements ECouponEventMarker {
    public SalePageShort salePage;
    public int position;

    public SalePageItem6(SalePageShort salePage, int position) {
        this.salePage = salePage;
        this.position = position;
    }
}
