package app.ui;

import com.torlanix.data.model.ranking.SaleRanking;

import rx.Observable;
import rx.functions.Func1;

/**
 * A failed ranking request must not stop the home page from loading: it continues with no
 * ranking, and the ranking section is then left out.
 */
final class RankingErrorFunc implements Func1<Throwable, Observable<SaleRanking>> {
    private BaseRecommendFragment fragment;

    RankingErrorFunc(BaseRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Observable<SaleRanking> call(Throwable throwable) {
        return Observable.just((SaleRanking) null);
    }
}
