/*
 * Binds a category item to a clickable image: its height is scaled from the screen width, the
 * image is loaded from the node's URL, and a click logs an analytics event with the item key
 * before notifying the adapter.
 */
package app.ui;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

public final class ImageBannerHolder extends BaseViewHolderContainer.HolderBase implements View.OnClickListener
{
    private ImageView imageView;
    
    public ImageBannerHolder(final ImageView imageView, final HomeModuleAdapter homeModuleAdapter) {
        super(imageView, homeModuleAdapter);
        (this.imageView = imageView).setOnClickListener(this);
    }
    
    @Override
    public final void bind(final HomeListItem homeItem) {
        final CategoryItem categoryItem = (CategoryItem)homeItem;
        super.bind(categoryItem);
        final ListItem6 node = categoryItem.node;
        // Height is screen width divided by 640/itemType; width 1080 and itemType 200 give 1080 /
        // 3.2 = 337.5, rounded to 338. An itemType of 0 makes the divisor infinite and the height
        // 0.
        final int round = Math.round(AppUtil.getScreenWidth() / (640.0f / node.getItemType()));
        this.imageView.setVisibility(View.VISIBLE);
        final String replace = node.getImageUrl().replace("/t/", "/o/");
        if (round != 0) {
            this.imageView.getLayoutParams().height = round;
        }
        else {
            // For a zero height the placeholder drawable is set and its intrinsic height is used,
            // so the view keeps a visible size while the image loads.
            this.imageView.setImageDrawable(ContextCompat.getDrawable(this.imageView.getContext(), R.drawable.image_banner_holder_drawable));
            this.imageView.getLayoutParams().height = this.imageView.getDrawable().getIntrinsicHeight();
        }
        ImageLoader2.getInstance(itemView.getContext()).load("https:" + replace, this.imageView);
        this.imageView.setTag(node);
    }
    
    @Override
    public final void onClick(final View view) {
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        AnalyticsTracker.trackUserEvent("\u9996\u9801\u7248\u4f4d", "ad_click", item.getKey());
        this.notifyItemClicked();
    }
}
