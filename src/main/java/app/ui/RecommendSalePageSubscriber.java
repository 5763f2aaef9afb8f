package app.ui;

import android.view.View;

import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;

/**
 * Shows recommended sale pages when a search found nothing. Taps on them are tracked as choices
 * made without a search result.
 */
final class RecommendSalePageSubscriber extends BaseSubscriber {
    private SearchResultFragment fragment;

    RecommendSalePageSubscriber(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object o) {
        RecommendSalePageListReturnCode code = (RecommendSalePageListReturnCode) o;
        // The view may be gone by the time the response arrives.
        if (this.fragment.swipeRefreshLayout == null) {
            return;
        }
        if (code == null || !ApiCode.API0001.name().equals(code.ReturnCode)
                || code.Data == null || code.Data.isEmpty()) {
            return;
        }
        this.fragment.adapter.listener = new SalePageSelectedListener(this.fragment);
        this.fragment.adapter.items.clear();
        this.fragment.adapter.items.addAll(code.Data);
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.swipeRefreshLayout.setVisibility(View.VISIBLE);
    }
}
