/*
 * Sends Google Analytics hits (events, checkout steps, purchases and product detail views) to
 * every tracker in a static map keyed by tracker type. Checkout and purchase hits are built from
 * the same shopping cart structure: each sale page in each group becomes one Product, and one
 * screen-view builder collects them all. The map must be filled before any static send method
 * runs, because every method iterates it directly.
 */
package app.ui;

import android.support.annotation.NonNull;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import java.util.HashMap;
import java.util.List;

public class AnalyticsTracker2 implements AnalyticsSettings {

	public enum TrackerType {
		APP_TRACKER, GLOBAL_TRACKER,
	}

	/**
	 * Shared by all the static send methods and never filled here; each hit goes to every tracker
	 * in it, so an empty map means nothing is sent.
	 */
	static HashMap<TrackerType, Tracker> trackers;

	/**
	 * Per-instance flag exposed through AnalyticsSettings; the static send methods don't read it.
	 */
	public boolean enabled = false;

	@Override
	public void setEnabled(boolean isEnabled) {
		this.enabled = isEnabled;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Builds a separate event hit inside the loop for each tracker, all with the same category,
	 * action and label.
	 */
	public static void sendEvent(String category, String action, String label) {
		for (TrackerType trackerType : trackers.keySet()) {
			trackers.get(trackerType).send(
					new HitBuilders.EventBuilder()
							.setCategory(category)
							.setAction(action)
							.setLabel(label)
							.build()
			);
		}
	}

	/**
	 * Sends a checkout hit for the products in the shopping cart.
	 * @param shoppingCart Contains the shopping cart data of checkout products
	 * @param step The checkout step.
	 */
	static void sendCheckout(ShoppingCartV4 shoppingCart, int step) {
		ProductAction productAction = new ProductAction(ProductAction.ACTION_CHECKOUT);
		String payTypeName = shoppingCart.getShoppingCartData()
				.getSelectedCheckoutPayTypeGroup().getDisplayName();
		String shippingName = getShippingTypeName(shoppingCart);
		// Checkout options join the two names with a slash: pay type "A" and shipping "B" give
		// "A/B", and an unknown shipping type gives "A/".
		productAction.setCheckoutStep(step).setCheckoutOptions(
				String.format("%s/%s", payTypeName, shippingName));

		HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
				.setProductAction(productAction);

		// Groups and their sale pages are flattened into one product list, so one hit can carry
		// the whole cart.
		List<SalePageGroupList> salePageList = shoppingCart.getShoppingCartData().getSalePageGroupList();
		for (SalePageGroupList salePageGroupList : salePageList) {
			List<SalePageList> list = salePageGroupList.getSalePageList();
			for (SalePageList salePage : list) {
				String productId = salePage.getSalePageId().toString();
				// The name is prefixed with the id in parentheses: id 42 and title "Mug" give
				// "(42)Mug".
				String productName = String.format("(%s)%s", productId, salePage.getTitle());
				double productPrice = salePage.getAveragePayment();
				int productQty = salePage.getQty();

				Product product = new Product()
						.setId(productId)
						.setName(productName)
						.setPrice(productPrice)
						.setQuantity(productQty);

				builder.addProduct(product);
			}
		}

		// build() is called once per tracker, so each tracker is sent a hit built from the same
		// builder state.
		for (TrackerType trackerType : trackers.keySet()) {
			trackers.get(trackerType).send(builder.build());
		}
	}

	@NonNull
	private static String getShippingTypeName(ShoppingCartV4 shoppingCart) {
		// Matches the selected shipping group's profile type string against ShippingProfileType
		// constants, ignoring case.
		ShippingProfileType shippingProfile = AuthCookieInterceptor.findEnumIgnoreCase(
				shoppingCart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup().getShippingProfileTypeDef(),
				ShippingProfileType.values());
		// An empty string instead of null, so the checkout options format never prints "null".
		return shippingProfile != null ? shippingProfile.displayName : "";
	}

	/**
	 * Sends hit for a purchase.
	 * @param result The transaction id.
	 * @param shoppingCart Contains the shopping cart data of checkout products.
	 */
	public static void sendPurchase(String result, ShoppingCartV4 shoppingCart) {
		// Shop name, total payment and total fee become the affiliation, revenue and shipping of
		// the transaction.
		String shopName = shoppingCart.getShoppingCartData().getShopName();
		double totalPrice = shoppingCart.getShoppingCartData().getTotalPayment();
		double feePrice = shoppingCart.getShoppingCartData().getTotalFee();

		ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE);
		productAction.setTransactionId(result)
				.setTransactionAffiliation(shopName)
				.setTransactionRevenue(totalPrice)
				.setTransactionShipping(feePrice);

		HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
				.setProductAction(productAction);

		List<SalePageGroupList> salePageList = shoppingCart.getShoppingCartData().getSalePageGroupList();
		for (SalePageGroupList salePageGroupList : salePageList) {
			List<SalePageList> list = salePageGroupList.getSalePageList();
			for (SalePageList salePage : list) {
				String productId = salePage.getSalePageId().toString();
				String productName = String.format("(%s)%s", productId, salePage.getTitle());
				double productPrice = salePage.getAveragePayment();
				int productQty = salePage.getQty();
				// Unlike checkout, purchase products also carry the source shop category id as
				// their category.
				String categoryId = salePage.getSourceShopCategoryId().toString();

				Product product = new Product()
						.setId(productId)
						.setName(productName)
						.setPrice(productPrice)
						.setQuantity(productQty)
						.setCategory(categoryId);

				builder.addProduct(product);
			}
		}

		for (TrackerType trackerType : trackers.keySet()) {
			trackers.get(trackerType).send(builder.build());
		}
	}

	/**
	 * Sets the screen name and a "main/child" title on each tracker, for example "3/17", but sends
	 * no hit; later hits on those trackers carry these values.
	 */
	public static void sendScreenView(String label, String categoryMainId, String categoryChildId) {
		for (TrackerType trackerType : trackers.keySet()) {
			trackers.get(trackerType).setTitle(categoryMainId+"/"+categoryChildId);
			trackers.get(trackerType).setScreenName(label);
		}
	}

	/**
	 * Sends a product detail hit.
	 * @param productName Product Name.
	 * @param productId Product Id.
	 * @param productPrice Product Price.
	 * @param title Product list name.
	 */
	public static void sendProductDetail(int productId, String productName, Double productPrice, String title){
		// %d formats the int id, so id 7 and name "Cap" give "(7)Cap", the same form as the cart
		// products use.
		String productNameForTracker = String.format("(%d)%s", productId, productName);
		Product product = new Product()
				.setId(String.valueOf(productId))
				.setName(productNameForTracker)
				.setPrice(productPrice);

        ProductAction action = new ProductAction(ProductAction.ACTION_DETAIL);
        // The list name tells which product list the detail view was opened from.
        action.setProductActionList(title);

        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
                .addProduct(product).setProductAction(action);

		for (TrackerType trackerType : trackers.keySet()) {
			trackers.get(trackerType).send(builder.build());
		}
	}
}
