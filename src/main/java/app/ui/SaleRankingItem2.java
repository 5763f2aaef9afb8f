/*
 * Wraps sale ranking data together with a placeholder drawable as a list item of type 0. The image
 * URL is the ranking's HotSaleRanking_PicUrl and the data is the ranking itself.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.torlanix.data.model.ranking.SaleRankingData;

public final class SaleRankingItem2<T extends SaleRankingData> implements ListItem6 {
    public Drawable placeholder;
    public SaleRankingData saleRanking;

    public SaleRankingItem2(T saleRanking, Drawable placeholder) {
        this.saleRanking = saleRanking;
        this.placeholder = placeholder;
    }

    @Override
    public final int getItemType() {
        return 0;
    }

    @Override
    public final String getImageUrl() {
        return saleRanking.HotSaleRanking_PicUrl;
    }

    @Override
    public final Object getData() {
        return this.saleRanking;
    }
}
