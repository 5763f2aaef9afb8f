/*
 * A Func1 that, for each SalePageList, clears the sold-out list in the cached cart JSON and then
 * returns a request to remove that sale page from the cart.
 */
package app.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

final class SoldOutFilter implements Func1 {

	private ShoppingCartPresenter presenter;

	SoldOutFilter(ShoppingCartPresenter presenter2) {
		this.presenter = presenter2;
	}

	@Override
	public final Object call(Object value) {
		SalePageList salePage = (SalePageList) value;

		CartJsonEditor cartJsonEditor = CartJsonEditor.getInstance();
		// Parses the JSON a cart subscriber cached, so a cart must have loaded first, and it must
		// contain a Data object with a SoldoutSalePageList array.
		JsonElement rootElement = new JsonParser().parse(cartJsonEditor.json);
		JsonObject rootObject = rootElement.getAsJsonObject();
		JsonObject data = rootObject.get("Data").getAsJsonObject();
		JsonArray soldoutList = data.get("SoldoutSalePageList")
				.getAsJsonArray();

		if (soldoutList != null) {
			// Walk backwards so removals do not skip entries
			for (int i = soldoutList.size() - 1; i >= 0; i--) {
				JsonObject item = soldoutList.get(i).getAsJsonObject();
				// remove(JsonElement) drops the first equal element. The loop runs once per
				// original entry, so three entries take three passes and leave the array empty.
				soldoutList.remove(item);
			}
		}
		// Writes the edited tree back, so later reads of the cache see an empty sold-out list.
		cartJsonEditor.json = GsonHolder.gson.toJson(rootObject);

		// Unlike SalePageFetcher, the shop id here is fixed.
		return TorlaNixApiClient.removeShoppingCartItem(630, salePage.getSalePageId(), salePage.getSaleProductSKUId(), salePage.getSalePageGroupSeq());
	}
}
