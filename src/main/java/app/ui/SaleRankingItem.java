/*
 * Adapts SaleRankingData to ProductData, so ranking rows expose title, prices and sale page id
 * through the shared product interface.
 */
package app.ui;

import com.torlanix.data.model.ranking.SaleRankingData;

public class SaleRankingItem implements ProductData {

    public SaleRankingData data;

    public SaleRankingItem(SaleRankingData data) {
        this.data = data;
    }


    @Override
    public final String getTitle() {
        return data.HotSaleRanking_SalePageTitle;
    }

    @Override
    public final Double getPrice() {
        return data.HotSaleRanking_Price;
    }


    @Override
    public final Double getSuggestPrice() {
        return data.HotSaleRanking_SuggestPrice;
    }

    @Override
    public final int getSalePageId() {
        // The long ranking id is narrowed to int to fit the interface.
        return (int) data.HotSaleRanking_SalePageId;
    }
}
