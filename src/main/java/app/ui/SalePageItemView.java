/*
 * Card view for one sale page item. It inflates its layout and holds the image, badge, title,
 * prices and an add-to-cart button, and setData fills them from a SalePageShort. Clicks reach the
 * caller through addCartListener: CartButtonListener reads it when adding to cart completes, and
 * SalePageClickListener reads it when the content view is clicked. Both read the field at the
 * moment the event fires, so the listener may be set before or after setData.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePageShort;

public final class SalePageItemView extends RelativeLayout {

    public ImageView imageView;
    public View badgeView;
    private TextView titleText;
    private TextView priceText;
    private TextView originalPriceText;
    private AddToCartButton addToCartButton;
    private View contentView;


    /**
     * Package-private so those two listener classes can read it. While it is null, both events go
     * unhandled.
     */
    ItemListenerHolder.ItemClickListener addCartListener;


    public SalePageItemView(Context context) {
        super(context);
        initViews();
    }

    public SalePageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SalePageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.sale_page_item_view, this, true);
        setBackgroundColor(Color.WHITE);
        ViewCompat.setElevation(this, 2.0f);
        badgeView = contentView.findViewById(R.id.soldout_meta_view);
        imageView = (ImageView) contentView.findViewById(R.id.sale_page_image);
        titleText = (TextView) contentView.findViewById(R.id.sale_page_title_text);
        priceText = (TextView) contentView.findViewById(R.id.sale_page_price_text);
        originalPriceText
                = (TextView) contentView.findViewById(R.id.sale_page_original_price_text);
        originalPriceText.setPaintFlags(
                originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        addToCartButton = (AddToCartButton) contentView.findViewById(R.id.add_to_cart_button);
    }

    public final void setAddShoppingCartListener(ItemListenerHolder.ItemClickListener listener) {
        this.addCartListener = listener;
    }

    public final void setAddShoppingCartBtnMode(AddToCartButton.AddToCartMode mode) {
        addToCartButton.setMode(mode);
    }

    public final void setData(SalePageShort data) {
        // Only the scheme is prepended, so PicUrl is expected to start at // with no scheme of its
        // own.
        ImageLoader2.getInstance(getContext()).load("https:" + data.PicUrl, imageView);
        titleText.setText(data.Title);
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        // The price is formatted with thousands grouping and no decimals, then passed to
        // StringHelper.truncateAfterSixDigits with a limit of 6. The dollar sign is added outside
        // that call.
        priceText.setText("$" + StringHelper.truncateAfterSixDigits(
                String.format("%,.0f", data.Price), 6));
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        originalPriceText.setText("$" + StringHelper.truncateAfterSixDigits(
                String.format("%,.0f", data.SuggestPrice), 6));
        addToCartButton.setSalePageId(data.SalePageId);
        addToCartButton.setFocusable(false);
        addToCartButton.setTag(data);
        addToCartButton.setSalePageId(data.SalePageId);
        // Each setData installs new listeners bound to the new data, replacing those of any item
        // this view showed before.
        addToCartButton.setonAddShoppingCartListener(new CartButtonListener(this));
        contentView.setOnClickListener(new SalePageClickListener(this, data));
    }

}
