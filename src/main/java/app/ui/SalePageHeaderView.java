/*
 * ProductItemLayout variant that inflates sale_page_header into itself and binds the inherited
 * image, sold-out and product info view fields to the inflated children; every constructor runs
 * this same setup.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

public final class SalePageHeaderView extends ProductItemLayout {
    public SalePageHeaderView(Context context) {
        super(context);
        initViews();
    }

    public SalePageHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SalePageHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true the layout's children are added to this view and the returned
        // view is this layout itself.
        View headerView = inflater.inflate(R.layout.sale_page_header, this, true);

        imageView = (ImageView) headerView.findViewById(R.id.image);
        soldOutView = (SoldOutTextView) headerView.findViewById(R.id.sold_out_text_view);
        priceView = (ProductInfoView) headerView.findViewById(R.id.product_info_view);
    }
}
