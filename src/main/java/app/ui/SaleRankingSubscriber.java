/*
 * Delivers a SaleRanking to the weekly ranking fragment and first ends its refresh indicator when
 * the request was started with showProgress.
 */
package app.ui;

import com.torlanix.data.model.ranking.SaleRanking;

final class SaleRankingSubscriber extends BaseSubscriber {

    private boolean showProgress;
    private WeeklyRankingFragment presenter;

    SaleRankingSubscriber(WeeklyRankingFragment presenter, boolean showProgress) {
        this.presenter = presenter;
        this.showProgress = showProgress;
    }

    @Override
    public final void onNext(Object result) {
        // Any other result type throws ClassCastException here.
        SaleRanking saleRanking = (SaleRanking) result;
        if (showProgress) {
            presenter.stopRefreshing();
        }
        presenter.showRanking(saleRanking);
    }
}
