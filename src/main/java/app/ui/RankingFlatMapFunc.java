package app.ui;

import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * Keeps the hot sale ranking on the fragment, then requests the first page of recommended sale
 * pages, the last step of the home data chain.
 */
final class RankingFlatMapFunc implements Func1<SaleRanking, Observable<RecommendSalePageListReturnCode>> {
    private BaseRecommendFragment fragment;

    RankingFlatMapFunc(BaseRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Observable<RecommendSalePageListReturnCode> call(SaleRanking saleRanking) {
        this.fragment.saleRanking = saleRanking;
        return TorlaNixApiClient.fetchRecommendSalePageList(this.fragment.createRecommendRequest());
    }
}
