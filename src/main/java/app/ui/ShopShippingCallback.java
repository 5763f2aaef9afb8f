/*
 * Callback that receives shop shipping data, or null when loading it failed.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

public interface ShopShippingCallback {

	public abstract void onShippingLoaded(ShopShipping shippingData);

}
