/*
 * Handles a sale page list response. On success it appends each sale page as a SalePageListItem
 * after the existing header items, installs a new PromotionAdapter3 wired to a
 * PromotionAdapterHandler, and tells the grid decoration how many headers come first. Otherwise it
 * shows the response message.
 */
package app.ui;

import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.promotion.v2.PromoteSalePageList;

import java.util.List;

final class PromotionDetailSubscriber3 extends BaseSubscriber {

    final PromotionDetailFragment2 fragment;

    PromotionDetailSubscriber3(PromotionDetailFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object promoteSalePage) {
        PromoteSalePage promoteSalePage1 = (PromoteSalePage) promoteSalePage;
        if (ApiCode.API0001.toString().equals(promoteSalePage1.getReturnCode())) {
            fragment.hideProgressBar();
            List<PromoteSalePageList> list = promoteSalePage1.getData().getSalePageList();

            // Taken before the sale pages are added, so it counts only headers. For example, 5
            // header items means positions 0 to 4 get no grid spacing.
            int headerCount = fragment.items.size();

            // Shop promotions pass true as the allowNonVisible flag of every item.
            boolean allowNonVisible = fragment.pageType == TargetType.Shop;

            for (PromoteSalePageList data : list) {
                // Each item gets its index in salePages at the time it is added, for
                // example 0, 1, 2 for a first page of three.
                fragment.salePages.add(new SalePageListItem(data, allowNonVisible, fragment.salePages.size()));
            }

            fragment.items.addAll(fragment.salePages);

            // A new adapter is created on each response instead of notifying the existing one.
            fragment.itemAdapter = new PromotionAdapter3();
            fragment.itemAdapter.items = fragment.items;
            fragment.itemAdapter.listener = new PromotionAdapterHandler(this);
            fragment.recyclerView.setAdapter(fragment.itemAdapter);
            fragment.itemDecoration.headerCount = headerCount;

        } else {
            fragment.showAlertDialog(promoteSalePage1.getMessage());
        }
    }

}
