/*
 * Loads a banner item's picture into one ImageView and reports clicks to analytics and the
 * adapter. The constructor stores the view and registers the click listener, and each bind cancels
 * any earlier load on that view before starting a new one.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

public final class AdImageViewHolder
        extends BaseViewHolderContainer.HolderBase
        implements View.OnClickListener {
    private ImageView image;

    @Override
    public final void bind(HomeListItem item) {
        BannerItem imageModuleItem = (BannerItem) item;
        super.bind(imageModuleItem);

        String path = imageModuleItem.node.layoutData.PicturePath.FullUrl;
        // A recycled holder may still have a load pending for an earlier item, so that load is
        // cancelled before the new one starts.
        ImageLoader2.getInstance(image.getContext()).cancel(image);

        String _path = path.replace("/t/", "/o/");
        path = "https:" + _path;

        ImageLoader2.getInstance(image.getContext()).load(path, image);
    }

    public AdImageViewHolder(ImageView image, HomeModuleAdapter adapter) {
        super(image, adapter);
        this.image = image;
        image.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        AnalyticsTracker.trackUserEvent("\u9996\u9801\u7248\u4f4d", "ad_click", "\u5f62\u8c61\u5716");
        notifyItemClicked();
    }
}
