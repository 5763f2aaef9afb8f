/*
 * Wraps a pictured sale-page component and its LayoutItem as one home-list entry with view type
 * 1006. It reads the image URL, title, prices and sale-page id from node.layoutData for the
 * ImageProvider and ProductData contracts. Those getters read the node on every call, while the
 * key is cached when the entry is built.
 */
package app.ui;

public final class PicturedSalePageItem implements HomeListItem, ProductData, ImageProvider {

    public LayoutItem node;

    private PicturedSalePageComponent data;

    private String key;

    public PicturedSalePageItem(LayoutItem node, PicturedSalePageComponent data) {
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
        return 1006;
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
        // Follows node.layoutData.PicturePath on every call, so each link in that chain must be
        // non-null.
        return node.layoutData.PicturePath.FullUrl;
    }

    @Override
    public final String getTitle() {
        return node.layoutData.Title;
    }

    @Override
    public final Double getPrice() {
        return node.layoutData.Price;
    }

    @Override
    public final Double getSuggestPrice() {
        return node.layoutData.SuggestPrice;
    }

    @Override
    public final int getSalePageId() {
        // The id is stored as text and parsed on every call; "123" gives 123. A null or
        // non-numeric id throws NumberFormatException.
        return Integer.parseInt(node.layoutData.SalePageId);
    }
}
