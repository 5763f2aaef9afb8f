/*
 * Wraps a sale-page component with its SalePageItem4 node as one home-list entry with view type
 * 1011. It serves image URL, title, prices and id from node.salePage. Values are read on each
 * call, and the key is cached when the entry is built.
 */
package app.ui;

public final class SalePageItem implements HomeListItem, ImageProvider, ProductData {

    private SalePageComponent data;

    public SalePageItem4 node;

    private String key;

    public SalePageItem(SalePageItem4 node, SalePageComponent data) {
        this.node = node;
        this.data = data;
        this.key = data.getKey();
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final int getViewType() {
        return 1011;
    }

    @Override
    public final HomeComponent getData() {
        return data;
    }

    @Override
    public final ListItem6 getNode() {
        return node;
    }

    @Override
    public final String getImageUrl() {
        // Prepends the scheme to PicUrl on every call. String concatenation turns a null PicUrl
        // into the text "https:null" rather than throwing.
        return "https:" + node.salePage.PicUrl;
    }

    @Override
    public final String getTitle() {
        return node.salePage.Title;
    }

    @Override
    public final Double getPrice() {
        return node.salePage.Price;
    }

    @Override
    public final Double getSuggestPrice() {
        return node.salePage.SuggestPrice;
    }

    @Override
    public final int getSalePageId() {
        // Returned as stored, with no parsing or cast.
        return node.salePage.SalePageId;
    }
}
