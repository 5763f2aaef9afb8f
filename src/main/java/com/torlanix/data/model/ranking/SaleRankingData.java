package com.torlanix.data.model.ranking;

/**
 * One entry of the hot sale ranking. PicUrl is protocol-relative.
 */
public class SaleRankingData {
    public long HotSaleRanking_SalePageId;
    public String HotSaleRanking_SalePageTitle;
    /**
     * Boxed Double, so it is null, not 0.0, when the price key is missing.
     */
    public Double HotSaleRanking_Price;
    public Double HotSaleRanking_SuggestPrice;
    public String HotSaleRanking_PicUrl;
}
