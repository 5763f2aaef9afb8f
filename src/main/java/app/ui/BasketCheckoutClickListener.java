/*
 * Starts basket checkout when the checkout control is tapped. If the basket has sale pages, it
 * reports two events to the item click listener. Each sale page is then emitted, mapped to a
 * request by BasketRequestMapper, and the results go to a SuccessCountSubscriber that reports back
 * through BasketCheckoutCallback.
 */
package app.ui;

import android.view.View;

import rx.Observable;

final class BasketCheckoutClickListener implements View.OnClickListener {
    /**
     * Package-private so BasketCheckoutCallback can reach the basket through this listener.
     */
    final BasketView basket;

    BasketCheckoutClickListener(final BasketView basketView) {
        this.basket = basketView;
    }

    @Override
    public final void onClick(final View v) {
        // An empty basket returns at once: no events, no requests.
        if (this.basket.getSalePages().isEmpty()) {
            return;
        }

        this.basket.itemClickListener.onCouponApplied("basketGoToShoppingCart");
        this.basket.itemClickListener.onClearBasket();
        BasketController controller = this.basket.controller;
        BasketCheckoutCallback checkoutCallback = new BasketCheckoutCallback(this);
        // Each sale page becomes its own request through flatMap. The subscriber receives every
        // result and reports to the callback.
        Observable.from(this.basket.getSalePages()).flatMap(new BasketRequestMapper(controller))
            .subscribe(new SuccessCountSubscriber(controller, checkoutCallback));
    }
}
