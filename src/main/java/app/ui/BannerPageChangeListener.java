package app.ui;

final class BannerPageChangeListener implements AutoScrollViewPager.PageEventListener {

    private BannerViewHolder holder;

    BannerPageChangeListener(BannerViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onScrollStateChanged(int state)
    {

    }

    /**
     * Moves the page indicator to the newly selected page.
     * 
     * @param position Position index of the new selected page.
     */
    @Override
    public void onPageSelected(int position)
    {
        // Wraps the pager position into the banner list, for example 7 with 3 banners gives 1. An
        // empty list would divide by zero.
        int indexPosition = position % this.holder.items.size();

        // Nothing is drawn when the banner has no indicator.
        if (this.holder.banner.indicator != null)
        {
            PageIndicatorView indicatorView = this.holder.banner.indicator;
            indicatorView.currentIndex = indexPosition;
            indicatorView.postInvalidate();
        }
    }

}
