/*
 * Wraps a ranking component with its SaleRankingItem2 node as one home-list entry with view type
 * 1010. It also serves product title, prices and sale-page id from the node's saleRanking data.
 * The key is cached when the entry is built, while the product getters read the node live on every
 * call.
 */
package app.ui;

public final class HotSaleRankingItem implements HomeListItem, ProductData {

    private RankingComponent data;

    public SaleRankingItem2 node;

    private String key;

    public HotSaleRankingItem(SaleRankingItem2 node, RankingComponent data) {
        this.node = node;
        this.data = data;
        // The key is captured once, so data must be non-null.
        this.key = data.getKey();
    }

    @Override
    public final String getKey() {
        return key;
    }

    @Override
    public final int getViewType() {
        return 1010;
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
    public final String getTitle() {
        // Reads through node.saleRanking each time, so a null node or saleRanking throws here and
        // in the getters that follow.
        return node.saleRanking.HotSaleRanking_SalePageTitle;
    }

    @Override
    public final Double getPrice() {
        return node.saleRanking.HotSaleRanking_Price;
    }

    @Override
    public final Double getSuggestPrice() {
        return node.saleRanking.HotSaleRanking_SuggestPrice;
    }

    @Override
    public final int getSalePageId() {
        // The cast turns the stored id into an int for the ProductData contract.
        return (int) node.saleRanking.HotSaleRanking_SalePageId;
    }
}
