package app.ui;

final class PageChangeListener2 implements AutoScrollViewPager.PageEventListener {
    private FanPageViewHolder pager;

    PageChangeListener2(FanPageViewHolder pager) {
        this.pager = pager;
    }

    @Override
    public final void onPageSelected2(int position) {
        pager.pageCounter.setText((position % FanPageViewHolder.getAdapter(pager).imageUrls.size() + 1) + "/" +
                FanPageViewHolder.getAdapter(pager).imageUrls.size());
        FanPageViewHolder.updateCount(pager);
        if (pager.pageListener != null) {
            pager.pageListener.onPageChanged(position);
        }
    }

    @Override
    public final void onScrollStateChanged(int newState) {
        switch (newState) {
            // State 0 refreshes the pages; state 1 only updates the count; other states are
            // ignored.
            case 0:
                FanPageViewHolder.refreshPages(pager);
                return;
            case 1:
                FanPageViewHolder.updateCount(pager);
                return;
            default:
                return;
        }
    }
}
