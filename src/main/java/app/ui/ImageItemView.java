/*
 * Product item layout whose three constructors all inflate the image product layout into itself.
 * They then bind the image, sold-out and product-info views to fields inherited from
 * ProductItemLayout.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.torlanix.R;

public class ImageItemView extends ProductItemLayout
{
    public ImageItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.initViews();
    }



    public ImageItemView(Context context)
    {
        super(context);
        this.initViews();
    }

    @SuppressLint("NewApi")
    public ImageItemView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.initViews();
    }

    private void initViews()
    {
        // attachToRoot is true, so the returned view is this layout itself and the lookups search
        // its freshly inflated children; a missing id would leave the matching field null.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.view_product_list_layout_image, this, true);
        this.imageView = (ImageView) layout.findViewById(R.id.layout_product_image_img);
        this.soldOutView = (SoldOutTextView) layout.findViewById(R.id.v_product_item_sold_out);
        this.priceView = (ProductInfoView) layout.findViewById(R.id.v_product_item_product_info);
    }
}
