/*
 * Maps each basket sale page to an add-to-cart API call, so a stream of sale pages can become a
 * stream of cart requests.
 */
package app.ui;

import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

public final class BasketRequestMapper implements Func1 {

    private BasketController controller;

    public BasketRequestMapper(BasketController controller) {
        this.controller = controller;
    }

    @Override
    public Object call(Object o) {
        BasicBasketSalePageList salePageList = (BasicBasketSalePageList) o;
        // The shop id is the constant 630, not a value taken from the sale page.
        return TorlaNixApiClient.addToShoppingCart(630,
                salePageList.getSalePageId(),
                salePageList.getSaleProductSKUId(),
                salePageList.getQty());
    }



}
