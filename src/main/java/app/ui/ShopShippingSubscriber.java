/*
 * Delivers shop shipping results to the optional callback. A failure is turned into a null result,
 * so the caller is called back in both cases.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

final class ShopShippingSubscriber extends BaseSubscriber {
	private AbstractShoppingCartFragment cart;
	private ShopShippingCallback callback;

	ShopShippingSubscriber(AbstractShoppingCartFragment activity, ShopShippingCallback loadShippingCallback) {
		this.cart = activity;
		this.callback = loadShippingCallback;
	}

	@Override
    public final void onNext(Object shippingObject)
	{
        // Each emitted item must be ShopShipping, or the cast throws.
        ShopShipping shippingData = (ShopShipping)shippingObject;
        if (callback != null)
        {
        	callback.onShippingLoaded(shippingData);
        }
    }

	@Override
    public final void onError(Throwable throwable)
	{
        if (callback != null)
        {
			// The error itself is not passed on. A null result is the only sign of failure.
			callback.onShippingLoaded(null);
        }
    }
}
