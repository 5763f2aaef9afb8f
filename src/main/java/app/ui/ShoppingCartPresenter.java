/*
 * Sends cart quantity changes through the API client and tracks each request in a composite that
 * is cleared in onStop.
 */
package app.ui;

import android.view.Menu;

import com.torlanix.data.model.apirequest.ShoppingCartUpdateQtyValue;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.subscriptions.CompositeSubscription;

public class ShoppingCartPresenter extends BaseFragment {

	CompositeSubscription subscriptions = new CompositeSubscription();

	public final void updateQuantity(final ReturnCodeCallback updateCallback, SalePageItemContract item) {

		// Copies the item's ids and quantity into the request body. The shop id is fixed.
		final ShoppingCartUpdateQtyValue qtyValue = new ShoppingCartUpdateQtyValue();
		qtyValue.SalePageId = item.getSalePageId();
		qtyValue.ShopId = 630;
		qtyValue.SaleProductSKUId = item.getSaleProductSkuId();
		qtyValue.SalePageGroupSeq = item.getSalePageGroupSeq();
		qtyValue.Qty = item.getQty();

		final String jsonAsStr = GsonHolder.gson.toJson(qtyValue);
		// QtyUpdateSubscriber passes the server's ReturnCode to updateCallback.
		subscriptions.add(TorlaNixApiClient.updateShoppingCartQty(jsonAsStr).subscribe(new QtyUpdateSubscriber(this, updateCallback)));


	}

	@Override
	public void onStop() {
		super.onStop();
		// clear() cancels pending updates but keeps the composite reusable for later requests.
		subscriptions.clear();
	}

	@Override
	public final ViewStateListener createMenuModel(Menu menu) {
		// Each call returns a new DefaultMenuHandler.
		return new DefaultMenuHandler();
	}

}
