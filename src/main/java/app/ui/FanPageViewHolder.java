/*
 * Binds one album-style fan page post into a row: a title and date header, a swipeable image pager
 * with a page counter, and a description. Each bind builds a fresh pager adapter for the item's
 * gallery and attaches a selection callback tied to this holder and item. The static access$
 * helpers give other classes in the package the adapter and control of the counter's fade. Through
 * these helpers the counter is shown at full opacity and then faded out after a delay.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FanPageViewHolder extends TemplateViewHolder {

    // Image
    public AutoScrollViewPager banner;
    /**
     * Rebuilt on every bind, so it reflects the gallery of the item most recently bound.
     */
    ImageViewPagerAdapter imagePagerAdapter;
    private ViewGroup bannerContainer;

    //page
    TextView pageCounter;
    private TextView descView;

    //header
    private LinearLayout headerLayout;
    private TextView titleView;
    private TextView subtitleView;

    //footer
    private LinearLayout footerLayout;

    /**
     * At most one fade exists at a time, because both helpers cancel the previous animator before
     * acting.
     */
    ObjectAnimator pageAnimator;
    private PageChangeListener2 pageChangeListener = new PageChangeListener2(this);

    InfoModuleAdapter.InfoModuleListener listener;
    IndexCallback indexCallback;

    // Fades the page counter out after a delay
    static void access$2300(FanPageViewHolder holder)
    {
        // Cancelling first stops an older fade from overriding the new one. The new fade waits
        // 3000 ms, then takes alpha from 1 to 0 over 500 ms.
        if (holder.pageAnimator != null)
        {
            holder.pageAnimator.cancel();
        }
        holder.pageAnimator = ObjectAnimator.ofFloat(holder.pageCounter, "alpha", new float[]{1.0F, 0.0F});
        holder.pageAnimator.setStartDelay(3000L);
        holder.pageAnimator.setDuration(500L);
        holder.pageAnimator.start();
    }

    static ImageViewPagerAdapter access$3000(FanPageViewHolder holder)
    {
        return holder.imagePagerAdapter;
    }

    // Stops the fade and shows the page counter again
    static void access$3100(FanPageViewHolder holder)
    {
        if (holder.pageAnimator != null)
        {
            holder.pageAnimator.cancel();
        }
        // Alpha is reset directly because cancel leaves the view at whatever opacity the fade had
        // reached.
        holder.pageCounter.setAlpha(1.0F);
    }

    public FanPageViewHolder(View itemView, InfoModuleAdapter.InfoModuleListener listener, InfoModuleAdapter callback)
    {
        super(itemView);
        this.listener = listener;
        this.titleView = (TextView) itemView.findViewById(R.id.albumtitle);
        this.subtitleView = (TextView) itemView.findViewById(R.id.albumdate);
        this.headerLayout = (LinearLayout) itemView.findViewById(R.id.fanpage_header_layout);
        this.footerLayout = (LinearLayout) itemView.findViewById(R.id.fanpage_footer_layout);

        // image
        this.banner = (AutoScrollViewPager) itemView.findViewById(R.id.infomodule_item_banner);
        this.bannerContainer = (ViewGroup) itemView.findViewById(R.id.fanpage_image_layout);
        this.pageCounter = (TextView) itemView.findViewById(R.id.page_counter);

        // page
        this.descView = (TextView) itemView.findViewById(R.id.fanpage_desc_view);

        // The adapter is kept as an index callback, separate from the click listener passed in
        // above.
        this.indexCallback = callback;
    }

    @Override
    public void bind(CountProvider item, int position)
    {
        AlbumDetailItem datum = (AlbumDetailItem) item;

        /*
         * Header
         */

        this.titleView.setText(StringHelper.emptyIfBlank(datum.getTitle()));
        this.subtitleView.setText(StringHelper
                .emptyIfBlank(datum.getPublishedDate()));

        /*
         * Page
         */
        this.banner.setVisibility(View.VISIBLE);
        this.bannerContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is 300 dp converted to pixels for the current screen density; at density 3.0 that
        // gives 900 px.
        this.bannerContainer.getLayoutParams().height = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300,
                        ShopApplication.getAppResources().getDisplayMetrics());

        this.imagePagerAdapter = new ImageViewPagerAdapter(itemView.getContext(), datum.getGalleryList());
        // The callback receives both this holder and the item bound in this call.
        this.imagePagerAdapter.listener = new SelectionCallback(this, datum);

        /*
         * Viewpager
         */
        if (this.banner.getAdapter() != this.imagePagerAdapter)
        {
            this.banner.setAdapter(this.imagePagerAdapter);
        }

        this.banner.setLayoutMargin(21 * 3);

        this.banner.setPageChangeListener(this.bannerContainer, this.pageChangeListener);

        if (this.imagePagerAdapter.imageUrls.size() > 0)
        {
            this.pageCounter.setVisibility(View.VISIBLE);
            // The counter starts at page 1, so four images show "1/4". With no images, the
            // counter's visibility and text are left as a previous bind set them.
            this.pageCounter.setText(1 + "/" + this.imagePagerAdapter.imageUrls.size());
        }

        this.descView.setText(datum.getSubtitle());
        this.descView.setVisibility(View.VISIBLE);
    }

}
