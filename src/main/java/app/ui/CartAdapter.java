/*
 * Drives the shopping cart list: items holds the ListItem5 rows, resolveViewType reads each row's
 * view type code, onCreateViewHolder turns that code into a layout and a holder, and
 * onBindViewHolder hands the row at the same position to that holder's bindItem. Holders that
 * react to taps get the listener field's value at the moment they are created, so it must be set
 * before the list first creates rows.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class CartAdapter extends SectionedAdapter {

	private FragmentActivity activity;

	/**
	 * Raw list filled by callers; every element must be a ListItem5, since each read casts it and
	 * any other type throws ClassCastException.
	 */
	public ArrayList items = new ArrayList();

	public CartListener listener;

	public CartAdapter(FragmentActivity a) {
		activity = a;
	}

	@Override
	public final void onBindViewHolder(ItemViewHolder ivh, int i) {
		ivh.bindItem((ListItem5) items.get(i));
	}

	/**
	 * Several codes share a layout but get different holders: 10003, 10004 and 10007 all inflate
	 * the sellout row, 10012 and 10013 the matched promotion row, and 10001 and 10002 the header.
	 * For example, an ECouponItem reports 10011 and so gets a CouponViewHolder.
	 */
	@Override
	public final ItemViewHolder onCreateViewHolder(ViewGroup parent, final int type) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view;

		switch (type) {

			case 10011:
				view = inflater.inflate(R.layout.item_shoppingcart_coupon_selector, null);
				return new CouponViewHolder(view, listener);

			case 10017:
				view = inflater.inflate(R.layout.item_promotion_rules3, null);
				return new PromotionViewHolder4(view, listener);

			case 10010:
				view = inflater.inflate(R.layout.item_shoppingcart_price_summary_delivery_by_tmp, null);
				return new TemperatureViewHolder(view, listener);

			case 10003:
				view = inflater.inflate(R.layout.item_shoppingcart_type_sellout, null);
				return new ShippingViewHolder(view, listener);

			case 10004:
				view = inflater.inflate(R.layout.item_shoppingcart_type_sellout, null);
				return new CartRowViewHolderB(view, listener);

			case 10015:
				view = inflater.inflate(R.layout.cart_adapter_layout, null);
				return new CartSummaryViewHolder(view);

			case 10007:
				view = inflater.inflate(R.layout.item_shoppingcart_type_sellout, null);
				return new CartRowViewHolderC(view, listener);

			case 10012:
				view = inflater.inflate(R.layout.item_match_promotion_item3, null);
				return new MatchedPromotionViewHolder(view);

			case 10013:
				view = inflater.inflate(R.layout.item_match_promotion_item3, null);
				return new UnmatchedPromotionViewHolder(view);

			case 10014:
				view = inflater.inflate(R.layout.item_shoppingcart_type_promotion_unsatisfied, null);
				return new PromotionItemHolder(view, listener);

			case 10002:
				view = inflater.inflate(R.layout.tpl_shopping_cart_item_header, null);
				return new FrozenHeaderViewHolder(view);

			case 10001:
				view = inflater.inflate(R.layout.tpl_shopping_cart_item_header, null);
				return new SavedProductsViewHolder(view);

			// Any code not listed gets an empty View set to GONE, so an unrecognized row takes no
			// space instead of failing.
			default:
				view = new View(activity);
				view.setVisibility(View.GONE);
				return new EmptyViewHolder4(view);
		}
	}

	@Override
	protected final int resolveViewType(int i) {

		return ((ListItem5) items.get(i)).getViewType();
	}


	@Override
	protected final List<ListItem5> getItems() {

		return items;
	}

	public final ListItem5 getItem(int position) {

		return (ListItem5) items.get(position);
	}

	/**
	 * Callbacks through which the cart holders report user actions; TemperatureViewHolder's
	 * container click calls onCartEmpty.
	 */
	public interface CartListener {
		void onItemRemoved(SalePageItemContract p);

		void onItemAdded(SalePageItemContract p);
		
		void onOptionChanged(int m, String skuId);

		void onOptionSelected(int skuId, String skuTitle, boolean availability);

		void onCartEmpty();

		void onItemClick(SalePageItemContract p);

		void onItemLongClick(SalePageItemContract p);

		void onViewHolderRecycled(RecyclerView.ViewHolder holder);

		void onRefresh();
	}

}
