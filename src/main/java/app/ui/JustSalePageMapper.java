/*
 * Turns any incoming value into a single-item Observable of the SalePageList captured at
 * construction. SalePageFlatMapper uses this so that its stream carries the original item instead
 * of the API response.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.SalePageList;

import rx.Observable;
import rx.functions.Func1;

final class JustSalePageMapper implements Func1 {
	private SalePageFlatMapper parent;
	private SalePageList salePageList;

	/**
	 * The parent is stored but never read here.
	 */
	JustSalePageMapper(SalePageFlatMapper salePageFlatMapper,
			SalePageList item) {
		this.parent = salePageFlatMapper;
		this.salePageList = item;
	}

	@Override
	public final Object call(Object unused) {
		return Observable.just(salePageList);
	}
}
