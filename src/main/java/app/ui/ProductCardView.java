/*
 * Product card that inflates its own layout into itself and binds the image, sold-out label and
 * price view to the fields it inherits from ProductItemLayout.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

public final class ProductCardView extends ProductItemLayout {

	public ProductCardView(Context context) {
		super(context);
		initViews();
	}

	public ProductCardView(Context context, AttributeSet attr) {
		super(context, attr);
		initViews();
	}

	public ProductCardView(Context context, AttributeSet attr, int defStyleAttr) {
		super(context, attr, defStyleAttr);
		initViews();
	}


	private void initViews() {
		final LayoutInflater inflater = LayoutInflater.from(getContext());
		final View rootView = inflater.inflate(R.layout.view_product_card, this, true);

		// Every constructor calls initViews, so these three inherited fields are set by the time
		// construction ends.
		super.imageView = (ImageView) rootView.findViewById(R.id.image_pic);
		super.soldOutView = (SoldOutTextView) rootView.findViewById(R.id.sold_out_textview);
		super.priceView = (ProductInfoView) rootView.findViewById(R.id.sale_quantity_numberpicker);
	}
}
