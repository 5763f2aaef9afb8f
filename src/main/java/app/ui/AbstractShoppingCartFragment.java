/*
 * Loads, recalculates and ships a shopping cart through the API client. Each Rx subscription goes
 * into one composite, so onStop or clearSubscriptions can drop them all together. The load and
 * calculate responses go to subscribers that cache the raw cart JSON in CartJsonEditor and parse
 * it into cartData. submitCart reads that cache back, so a cart must have loaded before it is
 * submitted. Each request also carries a string that decodeString rebuilds from a byte table.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public abstract class AbstractShoppingCartFragment extends BaseToolbarActivity implements ShoppingCartView, LoadStateListener {

	/**
	 * Holds every request started here. clear() unsubscribes them but leaves the composite usable,
	 * so a later load can still add to it.
	 */
	private CompositeSubscription subscriptions = new CompositeSubscription();
	private static int counter;
	static {
		counter = 0;
	}

	@Override
	public final void loadCart(CartLoadListener cartLoadCallback) {
		// ShoppingCartLoadSubscriber receives the response and stores it in cartData before it
		// calls the listener.
		subscriptions.add(TorlaNixApiClient.fetchShoppingCart(630, (decodeString((byte) encodedBytes[6], (byte) ((byte) encodedBytes[6]), (byte) ((byte) ((byte) encodedBytes[6])))).intern()).subscribe(new ShoppingCartLoadSubscriber(this, cartLoadCallback)));
	}
	private static int counterRemainder;
	static {
		counterRemainder = 1;
	}
	public AbstractShoppingCartFragment() {
	}

	private static final byte[] encodedBytes;
	ShoppingCartV4 cartData;

	public final void loadShipping(ShippingLoadListener loadShippingCallback) {
		subscriptions.add(TorlaNixApiClient.fetchShopShipping(630, (decodeString((byte) encodedBytes[6], (byte) ((byte) encodedBytes[6]), (byte) ((byte) ((byte) encodedBytes[6])))).intern()).subscribe(new ShopShippingSubscriber(this, loadShippingCallback)));
	}

	@Override
	public final void submitCart(final CartLoadListener cartLoadSubscriber)
	{
		CartJsonEditor cartJsonEditor = CartJsonEditor.getInstance();
		JsonElement rootElement = new JsonParser().parse(cartJsonEditor.json);
		JsonObject rootObject = rootElement.getAsJsonObject();
		// JsonObject.get returns null when there is no Data member, and getAsJsonObject would then
		// throw, so the cached JSON must hold a Data object.
		JsonObject data = rootObject.get("Data").getAsJsonObject();
		String jsonAsString = GsonHolder.gson.toJson(data);

		// Only the Data object is sent. ShoppingCartSubscriber then replaces both the cached JSON
		// and cartData with the calculated cart.
		subscriptions.add(TorlaNixApiClient.calculateShoppingCart(jsonAsString, (decodeString((byte) encodedBytes[6], (byte) ((byte) encodedBytes[6]), (byte) ((byte) ((byte) encodedBytes[6])))).intern()).subscribe(new ShoppingCartSubscriber(this, cartLoadSubscriber)));
	}

	@Override
	public void onStop() {
		super.onStop();
		// Cancels requests that are still running, so their subscribers do not reach this screen
		// after it stops.
		subscriptions.clear();
	}

	@Override
	public final void clearSubscriptions()
	{
		subscriptions.clear();
	}
	static {
		// Static blocks run before any method of the class can be called, so the table is filled
		// before decodeString reads it.
		encodedBytes = new byte[] {61, -97, -72, -39, -4, 4, 0, -4, 2};
	}

	// Rebuilds a string from the encoded byte table, one running sum per character
	private static String decodeString(int lengthSeed, byte baseSeed, int offsetSeed) {
		byte[] source = encodedBytes;
		// Each output byte is a running sum. It starts at baseSeed*2+50, and after each byte is
		// written, the next table entry from sourceIndex onward is added.
		int value = baseSeed * 2 + 50;
		int sourceIndex = 4 - offsetSeed * 3;
		int index = 0;
		// length must be at least one, because the loop writes a byte before it checks for the
		// end.
		int length = 6 - lengthSeed * 2;
		byte[] result = new byte[length];
		int lastIndex = length - 1;
		while (true) {
			result[index] = (byte) value;
			if (index == lastIndex) {
				try {
					// This String constructor makes one char from each byte, with a zero high
					// byte.
					return new String(result, 0);
				}
				catch(Exception e) {
					throw e;
				}
			}
			++index;
			byte delta = source[sourceIndex];
			int step = counter + 111;
			counterRemainder = step % 128;
			switch(step % 2 == 0 ? 0 : 1) {
				case 0: {
					value += delta;
					sourceIndex++;
					break;
				}
				case 1: {
					value += delta;
					sourceIndex++;
					break;
				}
				default: {
					break;
				}
			}
		}
	}
}
