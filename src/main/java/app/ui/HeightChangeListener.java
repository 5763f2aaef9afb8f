/*
 * Keeps a banner pager as tall as its ratio image and shows the page indicator only when there are
 * at least two images.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class HeightChangeListener implements RatioImageView.HeightListener
{
    private BannerViewHolder owner;

    HeightChangeListener(BannerViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onHeightChanged(int height) {
        AutoScrollViewPager pager = owner.banner;
        // The pager's layout params must be margin params, or this cast throws.
        ViewGroup.MarginLayoutParams LayoutParams = (ViewGroup.MarginLayoutParams) pager.getLayoutParams();
        LayoutParams.height = height;
        pager.setLayoutParams(LayoutParams);
        pager.requestLayout();
        // For example, zero or one image URL hides the indicator, and three URLs show it.
        if (!owner.imageUrls.isEmpty() && owner.imageUrls.size() != 1)
        {
            owner.indicator.setVisibility(View.VISIBLE);
            return;
        }
        owner.indicator.setVisibility(View.GONE);
    }
}
