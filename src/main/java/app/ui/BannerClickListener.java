package app.ui;

final class BannerClickListener implements ImagePagerAdapter.OnItemClickListener {

    private BannerViewHolder holder;

    BannerClickListener(BannerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(int position) {
        // These resource lookups discard their results.
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();

        AnalyticsTracker.trackUserEvent("\u9996\u9801\u7248\u4f4d", "ad_click", "\u8f2a\u64ad\u770b\u677f");
        // Copies the clicked item's layout data into the shared holder data before the
        // listener is notified; without a listener, only the analytics event is sent.
        this.holder.data.layoutTemplate = ((LayoutItem) this.holder.items.get(position)).layoutData;
        this.holder.notifyItemClicked();
    }
}
