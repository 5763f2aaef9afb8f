/*
 * Row view for one shopping-cart item. Construction inflates the row layout once, without a
 * parent, and caches its child views; setupData binds one item, clearing this view and re-adding
 * that cached root, so it can be called again. The position argument is matched against fixed
 * codes that choose between price and quantity controls and an unavailable-item message. Clicks go
 * to small listener objects that call back through the cartListener field stored here.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CartItemView extends RelativeLayout {

	private View rootView;

	private PicStatusView picView;
	private TextView nameView;
	private TextView descriptionView;
	private TextView statusView;
	private ImageButton removeButton;
	private ImageButton increaseButton;
	private ImageButton decreaseButton;
	private TextView quantityView;
	private TextView priceView;
	private ActivityListView activitiesView;
	private TextView tagView;
	private GiftListView giftView;
	private RelativeLayout detailContainer;
	private TextView discountView;
	private TextView discountLabelView;

	public CartItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initViews();
	}

	public CartItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews();
	}

	public CartItemView(Context context) {
		super(context);
		this.initViews();
	}

	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// With a null parent rootView stays detached, so setupData must add it, and layout
		// parameters on the layout's root element are not applied.
		this.rootView = inflater.inflate(R.layout.o2o_shopping_cart_item, null);

		this.picView = (PicStatusView) this.rootView.findViewById(R.id.o2o_cart_item_pic);
		this.nameView = (TextView) this.rootView.findViewById(R.id.item_name);
		this.removeButton = (ImageButton) this.rootView.findViewById(R.id.remove_to_favorites);
		this.descriptionView = (TextView) this.rootView.findViewById(R.id.description_text);
		this.statusView = (TextView) this.rootView.findViewById(R.id.status_text);
		this.increaseButton = (ImageButton) this.rootView.findViewById(R.id.add_quantity);
		this.quantityView = (TextView) this.rootView.findViewById(R.id.item_quantity);
		this.decreaseButton = (ImageButton) this.rootView.findViewById(R.id.decrease_quantity);
		this.priceView = (TextView) this.rootView.findViewById(R.id.item_price);
		this.discountView = (TextView) this.rootView.findViewById(R.id.discount_text);
		this.discountLabelView = (TextView) this.rootView.findViewById(R.id.discount_label);
		this.activitiesView = (ActivityListView) this.rootView.findViewById(R.id.activity_listview);
		this.tagView = (TextView) this.rootView.findViewById(R.id.exclude_coupon_text);
		this.giftView = (GiftListView) this.rootView.findViewById(R.id.gift_listview);
		this.detailContainer = (RelativeLayout) this.rootView.findViewById(R.id.item_detail_container);
	}

	/**
	 * Set by setupData and read by the Cart*Listener classes at click time, so clicks use the
	 * listener from the latest binding.
	 */
	CartAdapter.CartListener cartListener;
	
	public void setupData(SalePageItemContract data, CartAdapter.CartListener listener, int position) {

		// Adding a view that still has a parent throws IllegalStateException, so removing rootView
		// first lets the same row be bound again.
		this.removeAllViews();
        this.cartListener = listener;
		this.picView.setupPicData(data, position);

		// set name
		this.nameView.setText(data.getTitle());

		// set description
		this.descriptionView.setText(data.getSkuPropertyDisplay());
		
		// set description of discount
		boolean hasDiscount = (data.getTotalDiscount() != 0);

		// Only a discount of exactly zero hides both discount views; positive and negative values
		// are shown.
		if (hasDiscount) {
			this.discountView.setVisibility(View.VISIBLE);
			this.discountLabelView.setVisibility(View.VISIBLE);
			// Grouped with no decimals in the default locale, then any minus sign is stripped:
			// -1200.0 becomes "-1,200", then "1,200".
			String discount = String.format("%,.0f", data.getTotalDiscount()).replace("-", "");
			this.discountView.setText("省$" + discount);
		} else {
			this.discountView.setVisibility(View.GONE);
			this.discountLabelView.setVisibility(View.GONE);
		}
		
		//set quantity
		switch (position) {
		// Codes 10003, 10005 and 10006 show price and quantity; codes other than these and 10004
		// or 10007 leave all of these views untouched.
		case 10003:
		case 10005:
		case 10006:
			
			this.priceView.setVisibility(View.VISIBLE);
			this.priceView.setText(String.format("$%,.0f", data.getTotalPayment()));
			
			this.quantityView.setText(String.valueOf(data.getQty()));
			
			// With qty 3 and qtyLimit 5 the decrease button gets -44205; it gets -4210753 only
			// when qty equals qtyLimit.
			if (data.getQty() == data.getQtyLimit()) {
				ShopApplication.getAppResources();
				ShopApplication.getAppResources();
				TintHelper.setLayerButtonColor(this.decreaseButton, -4210753, -4210753);
			} else {
				ShopApplication.getAppResources();
				ShopApplication.getAppResources();
				TintHelper.setLayerButtonColor(this.decreaseButton, -44205, -44205);
			}
			
			// The increase button gets -44205 only when qty is above 1; with qty 1 it gets
			// -4210753.
			if (data.getQty() > 1) {
				ShopApplication.getAppResources();
				ShopApplication.getAppResources();
				TintHelper.setLayerButtonColor(this.increaseButton, -44205, -44205);
			} else {
				ShopApplication.getAppResources();
				ShopApplication.getAppResources();
				TintHelper.setLayerButtonColor(this.increaseButton, -4210753, -4210753);
			}
			
			// Only this branch attaches click listeners to the two quantity buttons.
			this.decreaseButton.setOnClickListener(new CartItemDecreaseListener(this, data));
			this.increaseButton.setOnClickListener(new CartItemIncreaseListener(this, data));
			break;
		
		case 10004:
		case 10007:
			
			// Code 10004 forces a quantity of "0" with a sold-out status text; 10007 keeps the
			// real quantity and builds its text from the item's payment field.
			if (position == 10004) {
				TintHelper.setTextColorValue(this.nameView, -4473925);
				this.quantityView.setText("0");
				this.statusView.setText("商品已售完, 待補貨");
			} else {
				TintHelper.setTextColorValue(this.nameView, -4473925);
				this.quantityView.setText(String.valueOf(data.getQty()));
				// Code 10007 needs data to be a SalePageCartItem or the cast throws
				// ClassCastException; an empty payment selects the no-common-shipping message.
				if("".equals(((SalePageCartItem) data).payment)) {
					this.statusView.setText("與其他商品無共同的運送方式");
				}else{
					this.statusView.setText("此商品無"+((SalePageCartItem) data).payment);
				}
			}
			
			// Only codes 10004 and 10007 hide the description and show the status line.
			this.descriptionView.setVisibility(View.GONE);
			this.statusView.setVisibility(View.VISIBLE);

			ShopApplication.getAppResources();
			ShopApplication.getAppResources();
			TintHelper.setLayerButtonColor(this.increaseButton, -4210753, -4210753);
			ShopApplication.getAppResources();
			ShopApplication.getAppResources();
			TintHelper.setLayerButtonColor(this.decreaseButton, -4210753, -4210753);
			break;
		default:
			break;
		}

		//set marketing promotion giftList
		if (data.getGiftList() == null || data.getGiftList().size() <= 0) {
			this.giftView.setVisibility(View.GONE);
		} else {
			this.giftView.setVisibility(View.VISIBLE);
			this.giftView.setupGiftView(data.getGiftList());
		}

		//set marketing promotion list
		if (data.getPromotionList() == null || data.getPromotionList().size() <= 0) {
			this.activitiesView.setVisibility(View.GONE);
		} else {
			this.activitiesView.setVisibility(View.VISIBLE);
			this.activitiesView.setupActivitiesView(data.getPromotionList(), this.cartListener);
		}

		//if exclude e-coupon
		if (data.isExcludeECouponDiscount() && data.isSelected()) {
			this.tagView.setVisibility(View.VISIBLE);
		} else {
			this.tagView.setVisibility(View.GONE);
		}
		            
		//remove salepage from cart
		this.removeButton.setOnClickListener(new CartItemRemoveListener(this, data));
		
		//salepage detail
		this.detailContainer.setOnClickListener(new CartItemDetailListener(this, data));

		this.addView(this.rootView);
	}

}
