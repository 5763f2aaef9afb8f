/*
 * RxJava subscriber for search results. It ends the refresh spinner, then appends the result for a
 * load-more request or replaces the list for a fresh search, and finally tells the fragment the
 * list is ready.
 */
package app.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.torlanix.data.model.search.ShopSalePageBySearch;

final class SearchResultSubscriber extends BaseSubscriber {
    private SearchResultFragment fragment;
    private boolean loadMore;

    SearchResultSubscriber(SearchResultFragment fragment, boolean loadMore) {
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    public final void onNext(Object response) {
        ShopSalePageBySearch searchResult = (ShopSalePageBySearch) response;
        SwipeRefreshLayout layout = this.fragment.swipeRefreshLayout;
        // Views are touched only when the swipe layout exists. Otherwise the result is dropped,
        // but the ready flag below is still set.
        if (layout != null) {
            layout.setRefreshing(false);
            this.fragment.progressBar.setVisibility(View.GONE);
            if (this.loadMore) {
                this.fragment.appendSearchResult(searchResult);
            } else {
                this.fragment.showSearchResult(searchResult);
            }
        }

        // Runs in both branches, so showContentIfReady is always reached once a result arrives.
        this.fragment.setListReady(true);
        this.fragment.showContentIfReady();
    }
}
