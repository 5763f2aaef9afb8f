/*
 * Maps each SalePageList to a trace request for its sale page id. It then flatMaps that response
 * back to the same SalePageList through JustSalePageMapper.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

final class SalePageFlatMapper implements Func1 {
	private ShoppingCartPresenter presenter;

	SalePageFlatMapper(ShoppingCartPresenter roiPresenter) {
		this.presenter = roiPresenter;
	}

	@Override
	public final Object call(Object value) {
		// The incoming value must be a SalePageList, or the cast throws.
		SalePageList item = (SalePageList) value;

		// Each item the trace Observable emits is replaced by the original item, so downstream
		// sees the sale page and not the trace result.
		return TorlaNixApiClient.fetchTraceSalePageInsertItem(630, item.getSalePageId()).flatMap(new JustSalePageMapper(this, item));
	}

}
