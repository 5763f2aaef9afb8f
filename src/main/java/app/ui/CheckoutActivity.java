/*
 * Checkout screen that loads the cart and the shop shipping data side by side and shows
 * ShoppingCartFragment in content_frame once both have arrived. CartLoadedListener and
 * ShippingLoadListener write the package-visible cart, shipping and loaded-flag fields, and
 * whichever finishes second hides the progress bar and launches the fragment. onLoadCompleted runs
 * both loads again, and the cart JSON in CartJsonEditor is kept across state saves under one
 * bundle key.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

public class CheckoutActivity extends AbstractShoppingCartFragment {

	ShoppingCartV4 cart;
	
	public ShopShipping shipping;
	
	ProgressBar progressBar;
	
	/**
	 * Both flags are reset before each load, so a reload waits for both new results instead of
	 * seeing a stale true and launching early.
	 */
	boolean cartLoaded = false;
	
	boolean shippingLoaded = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_checkout);
		
		this.progressBar = (ProgressBar) this.findViewById(R.id.progressbar);
		
		final Toolbar toolbar = (Toolbar) this.findViewById(R.id.my_awesome_toolbar);
		if(toolbar != null) {
			this.setSupportActionBar(toolbar);
			String title = this.getString(R.string.fragment_shopping_cart_title);
			this.getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			ActionBarHelper.setCustomTitle(title, this);
			this.setupToolbar(toolbar);
			
			Drawable backHomeIcon = this.getResources().getDrawable(R.drawable.checkout_activity_drawable);
			ShopApplication.getAppResources();
			ShopApplication.getAppResources();
			toolbar.setNavigationIcon(TintHelper.tintDrawable(backHomeIcon, -1, -1));
		}
		
		// On recreation no load starts; only the saved cart JSON goes back into CartJsonEditor,
		// keeping its current value when the key is absent.
		if (savedInstanceState == null) {
			
			this.progressBar.setVisibility(View.VISIBLE);
			
			//load cart
			this.cartLoaded = false;
			this.loadCart(new CartLoadedListener(this));
			
			//load shipping
			this.shippingLoaded = false;
			this.loadShipping(new ShippingLoadListener(this));
		}else {
			CartJsonEditor.getInstance().json = savedInstanceState.getString("com.torlanix.shoppingcart.default.data", CartJsonEditor.getInstance().json);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		outState.putString("com.torlanix.shoppingcart.default.data", CartJsonEditor.getInstance().json);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		
		CartJsonEditor.getInstance().json = savedInstanceState.getString("com.torlanix.shoppingcart.default.data", CartJsonEditor.getInstance().json);
	}

	@Override
	public void onBackPressed() {
		Fragment f = this.getSupportFragmentManager().findFragmentById(R.id.content_frame);

		// A ConditionChecker fragment whose check() returns true absorbs the back press, so the
		// activity does not go back.
		if (f != null && f instanceof ConditionChecker && ((ConditionChecker)f).check()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	public final void onLoadStarted() {
		FragmentNavigator navigator = FragmentNavigator.create();
		// Uses the true flag and the currently stored cart, which is still null before the first
		// cart load finishes.
		navigator.fragment = ShoppingCartFragment.newInstance(this.cart, true);
		navigator.containerId = R.id.content_frame;
		navigator.launch(this);
	}

	@Override
	public final void onLoadCompleted() {
		this.cartLoaded = false;
		this.loadCart(new CartLoadedListener(this));
		
		//load shipping
		this.shippingLoaded = false;
		this.loadShipping(new ShippingLoadListener(this));
	}
}
