/*
 * Handles a sale page list result for a fragment: it hides the progress bar and passes successful
 * data to the fragment. On success it also applies the server's default sort. On a non-load-more
 * request with tracking pending, it records a category event, a screen view and a list view. The
 * loadMore flag, set at construction, decides whether refreshing is ended instead, and errors also
 * end refreshing for load-more requests.
 */
package app.ui;

import com.torlanix.data.model.category.SalePageListData;
import com.torlanix.data.model.category.SalePageListReturnCode;

final class SalePageListSubscriber2 extends BaseSubscriber {
    private boolean loadMore;
    private SalePageListFragment2 fragment;

    SalePageListSubscriber2(SalePageListFragment2 fragment, boolean loadMore) {
        this.fragment = fragment;
        this.loadMore = loadMore;
    }

    @Override
    public final void onNext(Object obj) {
        SalePageListData salePageListData;
        SalePageListReturnCode salePageListReturnCode = (SalePageListReturnCode) obj;
        this.fragment.progressBar.setVisibility(8);
        // An empty adapter means nothing is shown yet, so the header is brought back before this
        // result is used.
        if (this.fragment.adapter.getItemCount() == 0) {
            this.fragment.headerScrollHelper.show();
        }
        if (ApiCode.API0001.toString().equals(salePageListReturnCode.getReturnCode())) {
            salePageListData = salePageListReturnCode.getData();
            SalePageListFragment2.onSalePageListLoaded(this.fragment, salePageListData);
            SalePageSortType salepagesorttype = (SalePageSortType) SalePageSortType.fromLabel(salePageListData.orderByDef);
            // A null result leaves both the fragment's sort and the option view's check unchanged.
            if (salepagesorttype != null) {
                SalePageListFragment2.applyOrderByLabel(this.fragment, salepagesorttype);
                ((SortOptionView) this.fragment.scrollOffsetView.contentView).setDefaultCheck(salepagesorttype.label, 0);
            }
            if (this.loadMore) {
                SalePageListFragment2.stopRefreshing(this.fragment);
            } else if (this.fragment.isGaTracked) {
                // Clearing the flag first means the tracking below runs once until the fragment
                // sets the flag again.
                SalePageListFragment2.clearGaTracked(this.fragment, false);
                String categoryName = salePageListData != null ? salePageListData.shopCategoryName : "";
                AnalyticsTracker.trackCustom(this.fragment.getString(R.string.ga_tracker_category_category), String.valueOf(this.fragment.categoryId), categoryName);
                AnalyticsTracker.sendScreenView();
                if (salePageListData != null && this.fragment.adapter.getItemCount() > 0) {
                    AnalyticsTracker.trackListView(this.fragment.getActivity(), salePageListData.salePageList);
                }
            }
        } else if (this.loadMore) {
            SalePageListFragment2.stopRefreshing(this.fragment);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
        if (this.loadMore) {
            SalePageListFragment2.finishRefreshing(this.fragment);
        }
    }
}
