/*
 * Wraps a short sale page, kept alongside a subtitle string, as a list item of type 0 whose image
 * is the page's PicUrl and whose data is the page itself.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePageShort;

public final class SalePageItem4<T extends SalePageShort> implements ListItem6{

    private String subtitle;
    public SalePageShort salePage;

    public SalePageItem4(T salePage, String subtitle) {
        this.salePage = salePage;
        this.subtitle = subtitle;
    }

    @Override
    public final int getItemType() {
        return 0;
    }

    @Override
    public final String getImageUrl() {
        return salePage.PicUrl;
    }

    @Override
    public final Object getData() {
        return this.salePage;
    }

}
