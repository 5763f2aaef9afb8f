/*
 * Stores loaded shop shipping on CheckoutActivity and, when the cart has loaded too, hides the
 * progress bar and shows ShoppingCartFragment with the cart.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;

final class ShippingLoadListener implements ShopShippingCallback {

	private CheckoutActivity activity;

	ShippingLoadListener(CheckoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onShippingLoaded(ShopShipping shipping) {

		this.activity.shippingLoaded = true;
		this.activity.shipping = shipping;
		// Same check as CartLoadedListener, so the fragment is launched by whichever callback
		// arrives second.
		if (this.activity.cartLoaded && this.activity.shippingLoaded) {
			this.activity.progressBar.setVisibility(View.GONE);
			
			FragmentNavigator navigator = FragmentNavigator.create();
			navigator.fragment = ShoppingCartFragment.newInstance(this.activity.cart, false);
			navigator.containerId = R.id.content_frame;
			navigator.launch(this.activity);
		}

	}

}
