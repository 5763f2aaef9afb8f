/*
 * Stores a loaded cart on CheckoutActivity and, when shipping has loaded too, hides the progress
 * bar and shows ShoppingCartFragment with that cart.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

final class CartLoadedListener implements CartLoadListener {

	private CheckoutActivity activity;

	CartLoadedListener(CheckoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCartLoaded(ShoppingCartV4 cart) {
		this.activity.cartLoaded = true;
		this.activity.cart = cart;
		// Whichever of the cart and shipping callbacks sets its flag second finds both true and
		// launches the fragment.
		if (this.activity.cartLoaded && this.activity.shippingLoaded) {
			this.activity.progressBar.setVisibility(View.GONE);
			
			FragmentNavigator navigator = FragmentNavigator.create();
			navigator.fragment = ShoppingCartFragment.newInstance(this.activity.cart, false);
			navigator.containerId = R.id.content_frame;
			navigator.launch(this.activity);
		}
	}

}
