/*
 * Callback that receives the Basket returned by a basket calculation request.
 */
package app.ui;

import com.torlanix.data.model.promotion.basket.Basket;

public interface BasketLoadListener {

    void onBasketLoaded(Basket b);

}
