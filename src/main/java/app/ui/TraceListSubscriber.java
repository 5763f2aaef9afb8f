/*
 * Receives the favourites list for SalePageListFragment. It hides the progress bar, and when a
 * list arrived it shows the list through showTraceList and saves its items with
 * FavoriteSalePageStore, so the local copy matches what is displayed.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.trace.TraceSalePageList;

final class TraceListSubscriber extends BaseSubscriber {

    private SalePageListFragment fragment;

    TraceListSubscriber(SalePageListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * 收到追蹤商品清單後的操作。
     */
    @Override
    public final void onNext(Object o) {
        TraceSalePageList traceSalePageList = (TraceSalePageList) o;

        // Hidden before the null check, so the spinner also disappears when no list arrives.
        fragment.progressBar.setVisibility(View.GONE);
        if (traceSalePageList != null) {
            SalePageListFragment.showTraceList(fragment, traceSalePageList);
            new FavoriteSalePageStore(fragment.getActivity()).saveFavorites(traceSalePageList.data);
        }
    }
}
