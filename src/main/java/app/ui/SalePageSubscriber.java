/*
 * Handles a sale page fetched after an add-to-cart tap on the row at position. A sale page with
 * SKU choices opens AddToCartDialog and records the row's position in the fragment for the later
 * BasketSkuEvent. A sale page without SKU choices goes straight into the basket as its first SKU
 * with quantity 1, then redraws the row and logs the add.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.product.SalePageWrapper;

final class SalePageSubscriber extends BaseSubscriber {

    private PromotionAdapterHandler handler;
    private int position;
    private SalePageListItem item;

    SalePageSubscriber(PromotionAdapterHandler handler, int position, SalePageListItem item) {
        this.handler = handler;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onNext(Object response) {
        SalePage salePage = (SalePage) response;

        // A null response or missing data returns without changing the basket or the loading
        // overlay.
        if (salePage == null || salePage.data == null) {
            return;
        }

        if (salePage.data.HasSKU) {
            // Open a product dialog for selection
            handler.parent.fragment.itemPosition = position;
            handler.parent.fragment.loadingView.setVisibility(View.GONE);
            AddToCartDialog.create(handler.parent.fragment.getActivity(), new SalePageWrapper(salePage.data), "com.torlanix.product.PROMOTION_DETAIL", null).show();
        } else {
            handler.parent.fragment.cartState.isExpanded = true;
            handler.parent.fragment.loadingView.setVisibility(View.GONE);
            // Requires at least one entry in SKUPropertySetList; the first entry's SKU id is used.
            int skuId = salePage.data.SKUPropertySetList.get(0).SaleProductSKUId;
            handler.parent.fragment.basketView.addSalePage(item,handler.parent.fragment.promotionId, skuId, 1, "");
            handler.parent.fragment.itemAdapter.notifyItemChanged(position);
            AnalyticsTracker.trackEventCategory(handler.parent.fragment.getString(R.string.action_promotion), handler.parent.fragment.getString(R.string.analytic_promotion_label_add_to_cart));
        }
    }

}
