/*
 * Prefixes https: to the sale page's PicUrl, so PicUrl must be scheme-relative, starting with //,
 * to form a full URL.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePageShort;

final class SalePagePicUrl implements ImageProvider {
    private SalePageViewHolder4 adapter;
    private SalePageShort salePage;

    SalePagePicUrl(final SalePageViewHolder4 adapter, SalePageShort salePage) {
        this.adapter = adapter;
        this.salePage = salePage;
    }

    @Override public final String getImageUrl() {
        return "https:" + this.salePage.PicUrl;
    }

}
