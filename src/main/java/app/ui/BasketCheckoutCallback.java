/*
 * Runs after the checkout requests report how many items failed. It refreshes the stored cart
 * count from the server, signals checkout, and empties the local basket, announcing each removed
 * sale page. It then recalculates the basket and refreshes the adapter, empty state and icon. If
 * any items failed, it shows a long toast. Finally, it either finishes the activity for CRM
 * members or goes to the home screen.
 */
package app.ui;

import android.widget.Toast;

import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.List;

public final class BasketCheckoutCallback implements PromotionCountListener {
    private BasketCheckoutClickListener listener;

    BasketCheckoutCallback(final BasketCheckoutClickListener clickListener) {
        this.listener = clickListener;
    }

    @Override
    public final void onSuccessCount(final int count) {
        CartCountStore store = this.listener.basket.preferences;
        // The cart count is fetched again from the server and written into the basket's preference
        // store, instead of being adjusted locally.
        TorlaNixApiClient.fetchShoppingCartItemCount(ShopApplication.getServerConfig().shopId)
                .subscribe(new CartCountUpdateSubscriber(store, null));

        listener.basket.itemClickListener.onCheckout();
        List<? extends IBasketSalePageList> salePages = listener.basket.getSalePages();
        BasketView basket = this.listener.basket;
        BasketWrapper header = basket.basket;
        // The basket's own sale page list is cleared in place.
        header.item.getSalePageList().clear();
        for (int i = 0; i < salePages.size(); i++) {

            // Each entry is cast to BasicBasketSalePageList; any other IBasketSalePageList
            // implementation in the list would throw ClassCastException here.
            basket.itemClickListener.onSalePageRemoved(((BasicBasketSalePageList) salePages.get(i)).getSalePageId());
        }

        basket.calculateBasket();
        BasketAdapter adapter = basket.adapter;
        // The adapter is pointed at the list read again after clearing, so the rows match the
        // emptied basket.
        adapter.items = basket.getSalePages();
        basket.updateEmptyState();
        basket.updateIcon();

        // count is the number of failed items reported through SuccessCountSubscriber; a value of
        // 0 shows no toast.
        if (count > 0) {
            Toast.makeText(listener.basket.getContext(), "\u90e8\u5206\u5546\u54c1\u5df2\u552e\u5b8c", Toast.LENGTH_LONG).show();
        }

        if (this.listener.basket.isCrmMember) {
            // CRM members get delivery type SECOND and the hosting activity is closed, instead of
            // navigating home.
            CartJsonEditor.getInstance().deliveryType = CartJsonEditor.DeliveryTypes.SECOND;
            this.listener.basket.activity.finish();
        } else {
            DialogFactory.startHome(this.listener.basket.getContext());
        }
    }
}
