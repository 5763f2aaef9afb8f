/*
 * Receives the calculated Basket from the request started in BasketController and forwards it to
 * the load listener if one was given.
 */
package app.ui;

import com.torlanix.data.model.promotion.basket.Basket;

final class BasketSubscriber extends BaseSubscriber {

    private BasketLoadListener callback;
    private BasketController controller;

    BasketSubscriber(BasketController controller, BasketLoadListener callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onNext(Object o) {
        // Casts without a check, so the source stream must emit Basket objects.
        Basket basket = (Basket) o;
        if (callback != null) {
            callback.onBasketLoaded(basket);
        }
    }

}
