/*
 * Subscriber that writes each received SalePagePrice's suggested price and price into the SKU
 * view's price view; any other item type throws ClassCastException.
 */
package app.ui;

import com.torlanix.data.model.salepage.SalePagePrice;

final class SalePagePriceObserver extends BaseSubscriber {
	private SalePageSKUView skuView;

	SalePagePriceObserver(SalePageSKUView view) {
		super();
		this.skuView = view;
	}

	@Override
	public final void onNext(Object obj) {
		SalePagePrice salePagePrice = (SalePagePrice) obj;
		skuView.priceView.setSuggestPrice(salePagePrice.SuggestPrice);
		skuView.priceView.setPrice(salePagePrice.Price);
	}
}
