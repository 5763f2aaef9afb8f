package app.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

/**
 * Second step of "move to favourites": once the favourite call has answered, the item is removed
 * from the cart.
 */
final class RemoveCartItemFunction implements Func1<Object, Observable<String>> {
    private ShoppingCartFragment fragment;
    private int shopId;
    private int salePageId;
    private int skuId;
    private int sellingQty;

    RemoveCartItemFunction(ShoppingCartFragment fragment, int shopId, int salePageId, int skuId, int sellingQty) {
        this.fragment = fragment;
        this.shopId = shopId;
        this.salePageId = salePageId;
        this.skuId = skuId;
        this.sellingQty = sellingQty;
    }

    /**
     * The favourite call's result is never read. Any value it emits starts the cart removal with
     * the values given at construction.
     */
    @Override
    public final Observable<String> call(Object favoriteResult) {
        // Same argument order as ShoppingCartFragment.removeItem.
        return TorlaNixApiClient.removeShoppingCartItem(this.shopId, this.salePageId, this.skuId, this.sellingQty);
    }
}
