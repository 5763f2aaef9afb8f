/*
 * Compound view holding one AddToCartButton and a progress dialog. Construction inflates the
 * layout, puts the button in product-page mode and registers an AddToCartCallback, which reads the
 * package-visible progressDialog and addToCartListener fields to show progress and report
 * completion. setSalepage then sets the button's look and enablement from the sale page's status,
 * or hands a closed or unlisted page to the caller's listener.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.torlanix.product.SalePageWrapper;

public class AddToCartView extends LinearLayout {

	ProgressDialog progressDialog;

	private AddToCartButton addToCartButton;

	public interface OnAddShoppingCartListener {
		public void onAddToCart();
	}

	/**
	 * Read by AddToCartCallback after each completed add; while it is null, completion is not
	 * reported.
	 */
	OnAddShoppingCartListener addToCartListener;

	public void setOnAddShoppingCartListener(OnAddShoppingCartListener listener) {
		this.addToCartListener = listener;
	}

	public AddToCartView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initViews();
	}

	public AddToCartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews();
	}

	public AddToCartView(Context context) {
		super(context);
		this.initViews();
	}

	/**
	 * Every constructor calls this, so progressDialog and addToCartButton are set once
	 * construction ends.
	 */
	private void initViews() {
		this.progressDialog = new ProgressDialog(getContext());

		LayoutInflater inflater = LayoutInflater.from(getContext());
		// With attachToRoot true the call returns this view itself, so findViewById searches the
		// freshly inflated children.
		View view = inflater.inflate(R.layout.add_to_cart_view, this, true);

		this.addToCartButton = (AddToCartButton) view.findViewById(R.id.btn_add_to_cart);
		this.addToCartButton.setMode(new AddToCartButton.AddToCartMode.ProductPageShopCartMode());
		this.addToCartButton.setonAddShoppingCartListener(new AddToCartCallback(this));

		ViewCompat.setBackground(this.addToCartButton, TintHelper.getPlaceholderDrawable());
	}

	public interface OnSalePageUnavailableListener {
		void onUnavailable();
	}

	public void setSalepage(SalePageWrapper wrapper, OnSalePageUnavailableListener listener) {

		SalePageStatus status = SalePageStatus.valueOf(wrapper.statusDef);

		// Closed or unlisted pages only notify the listener; the button keeps whatever state it
		// had.
		if (status == SalePageStatus.IsClosed || status == SalePageStatus.UnListing) {
			if (listener != null) {
				listener.onUnavailable();
			}
		} else if (status == SalePageStatus.NoStart) {
			// Only this branch sets an EmptyClickListener on the container; the sold-out and
			// normal branches clear it to null.
			this.setEnabled(false);
			this.setOnClickListener(new EmptyClickListener(this));
			this.addToCartButton.setEnabled(false);
			ViewCompat.setBackground(this.addToCartButton, TintHelper.getLoadingDrawable());
			this.addToCartButton.setText(R.string.button_coming_soon);
			this.addToCartButton.setTextColor(-6710887);
		} else if (status == SalePageStatus.SoldOut) {
			this.setEnabled(false);
			this.setOnClickListener(null);
			this.addToCartButton.setEnabled(false);
			ViewCompat.setBackground(this.addToCartButton, TintHelper.getErrorDrawable());
			this.addToCartButton.setText(R.string.button_out_of_stock);
		} else if (status == SalePageStatus.Normal) {
			// Normal status re-enables both views and gives the button the wrapper, but leaves
			// background and text colour as earlier calls set them.
			this.setEnabled(true);
			this.setOnClickListener(null);
			this.addToCartButton.setEnabled(true);
			this.addToCartButton.setSalePage(wrapper);
			this.addToCartButton.setText(R.string.button_add_to_cart);
		}
	}
}
