/*
 * Handles the confirm click on the SKU picker. It reads the chosen SKU key and the typed quantity
 * from the SalePageSKUView and checks the quantity against that SKU's sellable stock. In promotion
 * detail mode it then posts a BasketSkuEvent on the default EventBus; in the other modes it
 * records analytics and calls addToCart. A quantity out of range shows a toast instead. Any
 * exception, including a non-numeric quantity, is caught and only printed.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.torlanix.event.BasketSkuEvent;

final class AddToCartClickListener implements View.OnClickListener {

    private SalePageSKUView view;

    AddToCartClickListener(SalePageSKUView view) {
        this.view = view;
    }

    /**
     * Called when a view has been clicked.
     * <p>
     * v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        try {
            view.selectedSkuKey = view.getLabel();
            // A key with no index maps to -1, which is passed to getSellableQty as is.
            int sellableQty = view.skuHelper.getSellableQty(view.skuHelper.skuIndexByKey.get(view.selectedSkuKey) != null ? view.skuHelper.skuIndexByKey.get(view.selectedSkuKey) : -1);
            String value = view.quantityView.qtyText.getText().toString();
            int qty = 0;
            if (value != null)
                qty = Integer.parseInt(value);

            if (view.skuHelper.skuIndexByKey.get(view.selectedSkuKey) != null) {
                view.skuHelper.skuIndexByKey.get(view.selectedSkuKey).intValue();
            }
            // Only quantities from 1 up to the sellable count go through. For example, qty 3 with
            // 2 sellable falls to the toast branch, and so does qty 0.
            if (qty > 0 && qty <= sellableQty) {

                switch (view.getActionType()) {
                    case PromotionDetail: {

                            // Posts the SKU index, the quantity and the formatted SKU name for a
                            // bus subscriber, then clears the selection on the view.
                            String selectedSkuValue = view.formatSkuName(view.selectedSkuKey);
                            int actualSelectedSkuPropertyId = view.skuHelper.skuIndexByKey.get(view.selectedSkuKey) != null ? view.skuHelper.skuIndexByKey.get(view.selectedSkuKey) : -1;
                            EventBus.getDefault().post(new BasketSkuEvent(actualSelectedSkuPropertyId, qty, selectedSkuValue));
                            view.notifySkuSetCleared();
                        }
                        break;
                    case BuyNow:
                    case AddToCard:
                    case ShoppingCartAddToCart: {

                            // Compares enum names, so only BuyNow is tracked as a purchase.
                            // AddToCard and ShoppingCartAddToCart are tracked as add-to-cart.
                            if (SalePageSKUView.ActionType.BuyNow.name().equals(view.getActionType().name())) {
                                AnalyticsTracker.trackBuyNow(v.getContext(), view.salePage, qty, SalePageSKUView.getMessageText());
                            } else {
                                AnalyticsTracker.trackAddToCart(v.getContext(), view.salePage, qty);
                            }
                            view.getContext();
                            view.getContext();
                            AnalyticsTracker.trackUserEvent("ui_action", "add_to_cart", view.analyticsPageName);

                            view.addToCart(qty);
                        }
                        break;
                }
                // The progress bar is shown only after an action was dispatched, and only if it is
                // currently GONE.
                if (view.progressBar != null && view.progressBar.getVisibility() == View.GONE)
                    view.progressBar.setVisibility(View.VISIBLE);
            } else {
                // This branch is reached for a zero or over-stock quantity. The toast is built
                // from the application context rather than the view's own.
                Context context = view.getContext();
                view.getContext();
                Toast.makeText(context.getApplicationContext(), "請選擇選項", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
