/*
 * Base card for a product: every constructor gives it elevation 2 and a white background, and
 * subclasses assign the image, price and sold-out views that the setters fill. Each setter skips
 * any view a subclass leaves null, so a layout without, say, a sold-out label still accepts the
 * full data.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public abstract class ProductItemLayout extends RelativeLayout {

    protected ImageView imageView;
    protected ProductInfoView priceView;
    protected SoldOutTextView soldOutView;

    public ProductItemLayout(Context context) {
        super(context);

        // ViewCompat.setElevation takes pixels, so this is 2 px, not 2 dp.
        ViewCompat.setElevation(this, 2);
        this.setBackgroundColor(Color.WHITE);
    }

    public ProductItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewCompat.setElevation(this, 2);
        this.setBackgroundColor(Color.WHITE);
    }

    public ProductItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ViewCompat.setElevation(this, 2);
        this.setBackgroundColor(Color.WHITE);
    }

    public void setPic(ImageProvider product) {
        if (imageView != null) {
            // The product's image URL is loaded into imageView through ImageLoader2 using this
            // view's context.
            ImageLoader2.getInstance(this.getContext()).load(product.getImageUrl(), this.imageView);
        }
    }

    /**
     * One sold-out state drives both the price colour and the label's visibility.
     */
    public void setSoldOut(SoldOutState product) {
        if (priceView != null) {
            priceView.setPriceColorBySoldOut(product);
        }

        if (soldOutView != null) {
            soldOutView.setSoldOutVisibility(product);
        }
    }

    public void setTextData(ProductData product) {
        if (priceView != null) {
            priceView.setData(product);
        }
    }
}
