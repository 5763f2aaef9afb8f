/*
 * Home-list holder for a sale-page product. It shows the picture, title and formatted price and
 * marks the sale page in a selector. On a tap it logs an analytics event and reports the click to
 * its container.
 */
package app.ui;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.TextView;

public final class ProductHolder extends BaseViewHolderContainer.HolderBase implements View.OnClickListener {
    private ProductImageView image;
    private TextView titleView;
    private TextView priceView;
    private CheckableGroup salePageSelector;

    public ProductHolder(View itemView, HomeModuleAdapter adapter) {
        super(itemView, adapter);
        // Elevation 2 gives the card a shadow on platform levels that support elevation.
        ViewCompat.setElevation(itemView, 2.0F);
        image = (ProductImageView) itemView.findViewById(R.id.product_image);
        titleView = (TextView) itemView.findViewById(R.id.p_name);
        priceView = (TextView) itemView.findViewById(R.id.p_price);
        salePageSelector = (CheckableGroup)itemView.findViewById(R.id.salePageSelector);
        salePageSelector.setMode(0);
        itemView.setOnClickListener(this);
    }

    @Override
    public final void bind(HomeListItem hj) {
        SalePageItem item = (SalePageItem) hj;
        super.bind(item);
        ImageLoader2.getInstance(this.itemView.getContext()).load("https:" + item.node.salePage.PicUrl, image);
        titleView.setText(item.node.salePage.Title);
        ShopApplication.getAppResources();
        itemView.getContext();
        // The price is rounded to a whole number with locale grouping, so 1234.4 becomes 1,234 in
        // an English locale. It is then passed with limit 6 to the truncation helper and prefixed
        // with a dollar sign.
        String price = "$" + StringHelper.truncateAfterSixDigits(String.format("%,.0f", Double.valueOf(item.node.salePage.Price)),6);
        priceView.setText(price);
        ShopApplication.getAppResources();
        // fixed red price text color
        TintHelper.setTextColorValue(priceView, -44205);
        // The selector is checked by the bound item's sale page id.
        salePageSelector.setCheckedWithId(item.node.salePage.SalePageId, false);
    }

    @Override
    public final void onClick(View v) {
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        // Logs the key of the item stored by super.bind before telling the adapter about the
        // click.
        AnalyticsTracker.trackUserEvent("首頁版位", "ad_click", item.getKey());
        notifyItemClicked();
    }
}
