/*
 * A Func1 that ignores its argument and returns the API's remove-item Observable. The shop, sale
 * page, SKU and group-sequence ids are fixed when it is constructed.
 */
package app.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

final class SalePageFetcher implements Func1 {
	private ShoppingCartPresenter presenter;
	private int shopId;
	private int salePageId;
	private int saleProductSkuId;
	private int salePageGroupSeq;

	SalePageFetcher(ShoppingCartPresenter presenter2, int shopId2,
			int salePageId2, int saleProductSkuId2, int salePageGroupSeq2) {

		this.presenter = presenter2;
		this.shopId = shopId2;
		this.salePageId = salePageId2;
		this.saleProductSkuId = saleProductSkuId2;
		this.salePageGroupSeq = salePageGroupSeq2;
	}

	@Override
	public final Object call(Object value) {
		// The same four ids are used on every call, so each call builds a new request for the same
		// cart line.
		return TorlaNixApiClient.removeShoppingCartItem(shopId, salePageId, saleProductSkuId, salePageGroupSeq);

	}

}
