/*
 * On a dialog button press, streams each sold-out sale page of the current cart through
 * SalePageFlatMapper and then SoldOutFilter, and subscribes a CartCompletedSubscriber that holds a
 * SoldoutRefreshCallback leading to checkout.
 */
package app.ui;

import android.content.DialogInterface;

import rx.Observable;

public final class SoldoutRemoveClickListener implements DialogInterface.OnClickListener {
    final ShoppingCartFragment fragment;

    SoldoutRemoveClickListener(ShoppingCartFragment shoppingCartFragment) {
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        SoldoutRefreshCallback soldoutRefreshCallback = new SoldoutRefreshCallback(this);
        Observable observable = Observable.from(this.fragment.cartSections.shoppingCart.getShoppingCartData().getSoldoutSalePageList()).flatMap(new SalePageFlatMapper(this.fragment)).flatMap(new SoldOutFilter(this.fragment));
        // Observable.from builds a cold stream, so none of the mapping runs until this subscribe
        // call.
        observable.subscribe(new CartCompletedSubscriber(this.fragment, soldoutRefreshCallback));
    }
}
