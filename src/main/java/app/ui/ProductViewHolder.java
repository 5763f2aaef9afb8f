/*
 * Home-page product tile that shows a picture, a title and a price. On tap it records an ad click
 * and hands off to the base holder's click handling.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ProductViewHolder extends BaseViewHolderContainer.HolderBase implements View.OnClickListener {
    private TextView priceView;
    private ImageView imageView;
    private TextView titleView;

    @Override
    public final void bind(HomeListItem item) {
        // Items bound here must be PicturedSalePageItem, or the cast throws.
        PicturedSalePageItem p = (PicturedSalePageItem) item;
        super.bind(p);
        LayoutItem layout = p.node;
        ImageLoader2.getInstance(itemView.getContext()).load("https:" + layout.layoutData.PicturePath.FullUrl, imageView);
        titleView.setText(layout.layoutData.Title);
        itemView.getContext();
        // The price is rounded to whole units with grouping; for example, 12990.4 shows as
        // "$12,990" in a locale that groups with commas.
        priceView.setText(String.format("$%,.0f", layout.layoutData.Price));
    }

    public ProductViewHolder(View v, HomeModuleAdapter a) {
        super(v, a);
        itemView.setOnClickListener(this);
        imageView = (ImageView) itemView.findViewById(R.id.product_layout_picture);
        titleView = (TextView) itemView.findViewById(R.id.product_layout_title);
        priceView = (TextView) itemView.findViewById(R.id.product_layout_price);
    }

    @Override
    public final void onClick(View v) {
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        // Tracks an ad click labelled with the item key before the shared click handling.
        AnalyticsTracker.trackUserEvent("\u9996\u9801\u7248\u4f4d", "ad_click", item.getKey());
        notifyItemClicked();
    }
}
