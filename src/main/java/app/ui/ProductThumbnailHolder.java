/*
 * Home-list holder that shows a coupon item's picture; tapping the picture logs an analytics event
 * and reports the click.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

public final class ProductThumbnailHolder extends BaseViewHolderContainer.HolderBase implements View.OnClickListener {
    private ImageView thumbnail;

    public ProductThumbnailHolder(View itemView, HomeModuleAdapter adapter) {
        super(itemView, adapter);
        this.thumbnail = (ImageView) itemView.findViewById(R.id.product_thumbnail);
        // Only the thumbnail listens, not the whole row as in ProductHolder.
        this.thumbnail.setOnClickListener(this);
    }

    @Override
    public final void bind(HomeListItem hj) {
        CouponItem item = (CouponItem) hj;
        super.bind(item);
        // Every /t/ in the URL becomes /o/, so //host/t/a.jpg turns into //host/o/a.jpg before
        // https: is prefixed.
        final String imageUrl = item.node.layoutData.PicturePath.FullUrl.replace("/t/", "/o/");
        ImageLoader2.getInstance(this.itemView.getContext()).load("https:" + imageUrl, this.thumbnail);
    }

    @Override
    public final void onClick(View v) {
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        AnalyticsTracker.trackUserEvent("首頁版位", "ad_click", item.getKey());
        notifyItemClicked();
    }
}
