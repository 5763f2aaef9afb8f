/*
 * Keeps an image pager's counter text in step with the selected page and forwards each selection
 * to the holder's optional indexCallback. Scroll state changes also call into the holder.
 */
package app.ui;

final class PageChangeListener2 implements AutoScrollViewPager.PageEventListener {
    private FanPageViewHolder pager;

    PageChangeListener2(FanPageViewHolder pager) {
        this.pager = pager;
    }

    @Override
    public final void onPageSelected(int position) {
        // The position wraps by the image count: with 4 images, position 5 shows 2/4. The list
        // must not be empty, or the modulo throws.
        pager.pageCounter.setText((position % FanPageViewHolder.access$3000(pager).imageUrls.size() + 1) + "/" +
                FanPageViewHolder.access$3000(pager).imageUrls.size());
        FanPageViewHolder.access$3100(pager);
        if (pager.indexCallback != null) {
            pager.indexCallback.onIndexSelected(position);
        }
    }

    @Override
    public final void onScrollStateChanged(int newState) {
        // State 0 and state 1 each call a different holder method, and all other states are
        // ignored.
        switch (newState) {
            case 0:
                FanPageViewHolder.access$2300(pager);
                return;
            case 1:
                FanPageViewHolder.access$3100(pager);
                return;
            default:
                return;
        }
    }
}
