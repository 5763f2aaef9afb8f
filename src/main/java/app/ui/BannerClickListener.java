package app.ui;

final class BannerClickListener implements BaseListAdapter.OnItemClickListener {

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
        // Without a listener, only the analytics event is sent.
        if (this.holder.clickListener != null) {
            // Copies the clicked item's layout data into the shared holder data before the
            // listener is notified.
            this.holder.data.layoutData = ((LayoutItem) BannerViewHolder.access$2900(this.holder)
                    .get(position)).layoutData;
            this.holder.clickListener.onBannerClick(this.holder.data);
        }
    }
}
