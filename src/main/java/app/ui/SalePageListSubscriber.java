/*
 * Receives one page of promoted sale pages and appends it to the fragment's grid. Each entry
 * becomes a SalePageListItem whose index is its overall position among sale pages, or -1 once that
 * position reaches visibleCount. The new rows are added to both salePages and items, then the
 * adapter is redrawn and the loading overlay hidden.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.promotion.v2.PromoteSalePageList;

import java.util.ArrayList;
import java.util.List;

final class SalePageListSubscriber extends BaseSubscriber {

    private PromotionDetailFragment2 fragment;
    private int visibleCount;

    SalePageListSubscriber(PromotionDetailFragment2 fragment, int visibleCount) {
        this.fragment = fragment;
        this.visibleCount = visibleCount;
    }

    @Override
    public final void onNext(Object response) {
        // Merge data with current list
        PromoteSalePage promoteSalePage = (PromoteSalePage) response;
        List<PromoteSalePageList> nextPages = promoteSalePage.getData().getSalePageList();

        // Convert data; only the first visibleCount pages keep their index
        boolean allowNonVisible = fragment.pageType == TargetType.Shop;
        List<SalePageListItem> items = new ArrayList<>();

        for (PromoteSalePageList salePageList : nextPages) {
            // Counts rows already stored plus rows built so far. With visibleCount 4, 3 stored
            // pages and 3 new ones, the new indices are 3, -1 and -1.
            int diff = fragment.salePages.size() + items.size();
            boolean isVisible = diff < visibleCount;
            if (!isVisible) {
                items.add(new SalePageListItem(salePageList, allowNonVisible, -1));
            } else {
                items.add(new SalePageListItem(salePageList, allowNonVisible, diff));
            }
        }

        // Both lists grow by the same rows, keeping salePages as the sale page subset of items.
        fragment.salePages.addAll(items);

        fragment.items.addAll(items);

        // Refresh list
        fragment.itemAdapter.notifyDataSetChanged();

        // Hide the loading spinner
        fragment.loadingView.setVisibility(View.GONE);
    }
}
