/*
 * Moves an AutoScrollViewPager forward one page each time it runs, then reposts itself on the
 * pager's handler after the pager's delay. It does this only while the adapter is an
 * ImagePagerAdapter; otherwise it returns without reposting, which stops the loop.
 */
package app.ui;

final class AutoScrollTask implements Runnable {
    private AutoScrollViewPager pager;

    AutoScrollTask(AutoScrollViewPager pager) {
        this.pager = pager;
    }

    public final void run() {
        // Drops any pending copy of this task first, so one run leaves at most one post queued.
        this.pager.handler.removeCallbacks(this);
        if(this.pager.getAdapter() instanceof ImagePagerAdapter) {
            ImagePagerAdapter adapter = (ImagePagerAdapter)this.pager.getAdapter();
            ++this.pager.loopOffset;
            int nextItem = this.pager.loopOffset;
            // When the raw position reaches the adapter's count, it jumps without animation. The
            // pager's setCurrentItem maps 0 to the nearest raw page showing the first image and
            // overwrites loopOffset again.
            if(this.pager.getRawCurrentItem() == adapter.getCount()) {
                this.pager.loopOffset = 0;
                nextItem = 0;
                this.pager.setCurrentItem(nextItem, false);
            } else {
                this.pager.setCurrentItem(nextItem, true);
            }

            this.pager.handler.postDelayed(this, (long)this.pager.autoScrollDelayMillis);
        }

    }
}
