/*
 * Binds a layout-template item to an auto-scrolling image pager. Each bind rebuilds the item and
 * URL lists from the node's templates, then installs a fresh SalePageImageAdapter sized to the
 * tallest picture. The items and imageUrls lists stay index-aligned, so a pager position i maps
 * back to items.get(i).
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.torlanix.data.model.layout.LayoutTemplateData;

import java.util.ArrayList;

public final class BannerViewHolder extends BaseViewHolderContainer.HolderBase
{
    LayoutTemplateItem data;
    ArrayList items;
    ArrayList imageUrls;
    private BannerPageChangeListener pageListener;
    public AutoScrollViewPager banner;
    PageIndicatorView indicator;
    private RelativeLayout bannerContainer;
    
    public BannerViewHolder(View findViewById, final HomeModuleAdapter adapter) {
        super(findViewById, adapter);
        this.items = new ArrayList();
        this.imageUrls = new ArrayList();
        this.pageListener = new BannerPageChangeListener(this);
        this.banner = (AutoScrollViewPager)findViewById.findViewById(2131756365);
        this.indicator = (PageIndicatorView)findViewById.findViewById(2131756366);
        this.bannerContainer = (RelativeLayout)findViewById.findViewById(2131756364);
    }
    
    @Override
    public final void bind(final HomeListItem homeItem) {
        final LayoutTemplateItem layoutTemplateItem = (LayoutTemplateItem)homeItem;
        super.bind(layoutTemplateItem);
        this.data = layoutTemplateItem;
        // Both lists are cleared so a recycled holder keeps nothing from its previous binding;
        // this also makes add(i, e) below append in order.
        this.items.clear();
        this.imageUrls.clear();
        final LayoutTemplateHolder node = layoutTemplateItem.node;
        final ArrayList items = node.templates;
        // tallest picture among the banner items
        int maxHeight = 0;
        if (items != null) {
            for (final LayoutTemplateData layoutTemplateData : (ArrayList<LayoutTemplateData>)items) {
                // maxHeight stays 0 when the list is null or empty or no PicHeight is above 0, and
                // that 0 is what the adapter receives.
                if (layoutTemplateData.PicHeight > maxHeight) {
                    maxHeight = layoutTemplateData.PicHeight;
                }
            }
        }
        // A null items list leaves the banner empty.
        for (int size2 = items == null ? 0 : items.size(), i = 0; i < size2; ++i) {
            final LayoutItem<LayoutTemplateData> e = new LayoutItem<>(node.getItemType(), this.data.key, (LayoutTemplateData)items.get(i));
            this.items.add(i, e);
            // Every "/t/" in the full URL becomes "/o/" and "https:" is prefixed, so FullUrl is
            // expected to start with "//".
            this.imageUrls.add("https:" + e.layoutData.PicturePath.FullUrl.replace("/t/", "/o/"));
        }
        final ImagePagerAdapter adapter = new SalePageImageAdapter(itemView.getContext(), this.imageUrls, maxHeight, new HeightChangeListener(this));
        // The new adapter replaces any existing one on each bind.
        this.banner.setAdapter(adapter);
        this.banner.setIndicator(this.indicator);
        this.banner.setPageChangeListener(this.bannerContainer, this.pageListener);
        // Set on the adapter object itself; since every bind creates a new adapter, the listener
        // must be assigned again each time.
        adapter.listener = new BannerClickListener(this);
    }
}
