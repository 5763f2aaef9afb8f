/*
 * Extends ViewPager so that, with an ImagePagerAdapter, imageUrls plays as an endless loop that
 * advances on its own. It starts far into the raw positions and maps positions modulo the image
 * count. AutoScrollTask and PageChangeDispatcher share loopOffset and the handler: the task steps
 * loopOffset and reposts itself, a drag cancels it and a return to idle reposts it.
 * getCurrentItem, getStartPosition and setLayoutMargin read the adapter directly, so setAdapter
 * must come first. With fewer than two images, the pager neither scrolls on its own nor handles
 * touch.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;

public class AutoScrollViewPager extends ViewPager {

    public PageIndicatorView indicator;
    /**
     * Delay in milliseconds before each automatic step, and before restarting after the pager goes
     * idle.
     */
    public int autoScrollDelayMillis = 3500;
    /**
     * Raw page position last reached. AutoScrollTask adds one to it to pick the next page.
     */
    int loopOffset = 0;
    private ZoomPageTransformer pageTransformer = new ZoomPageTransformer();
    /**
     * Created on the constructing thread, so tasks posted here run on that thread's looper.
     */
    public final Handler handler = new Handler();
    public final AutoScrollTask autoScrollTask = new AutoScrollTask(this);
    private AutoScrollViewPager.PageChangeDispatcher pageChangeListener;
    /**
     * Stays true until setAdapter sees an ImagePagerAdapter with fewer than two images; while
     * false, touch events are refused.
     */
    private boolean autoScrollEnabled = true;

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Calls super directly to skip the modulo mapping below. For example, 3 images start at
        // raw position 300, which leaves about 300 pages of backward swiping before raw 0.
        super.setCurrentItem(this.getStartPosition(), false);
        // Keeps two pages on each side of the current one alive, so neighbours are ready while the
        // page transformer animates them.
        this.setOffscreenPageLimit(2);
        this.setPageTransformer(false, this.pageTransformer);
        // Read before the setup and written back at the end; setLayoutParams then asks for a new
        // layout pass.
        MarginLayoutParams layoutParams = (MarginLayoutParams)this.getLayoutParams();
        if(this.getAdapter() instanceof ImagePagerAdapter) {
            ImagePagerAdapter autoScrollListener1 = (ImagePagerAdapter)this.getAdapter();
            if(this.shouldAutoScroll()) {
                // Cancels before posting, so repeated setAdapter calls never stack more than one
                // pending task.
                this.handler.removeCallbacks(this.autoScrollTask);
                this.handler.postDelayed(this.autoScrollTask, (long)this.autoScrollDelayMillis);
            } else {
                this.handler.removeCallbacks(this.autoScrollTask);
            }

            // Zero or one image turns off touch handling, matching shouldAutoScroll, which also
            // refuses to scroll for these sizes.
            switch(autoScrollListener1.imageUrls.size()) {
            case 0:
                this.autoScrollEnabled = false;
                break;
            case 1:
                this.autoScrollEnabled = false;
                break;
            default:
                this.autoScrollEnabled = true;
                break;
            }
        }

        this.setLayoutParams(layoutParams);
    }

    public void setCurrentItem(int imageIndex) {
        this.setCurrentItem(imageIndex, false);
    }

    public void setCurrentItem(int imageIndex, boolean smoothScroll) {
        if(this.getAdapter() instanceof ImagePagerAdapter) {
            ImagePagerAdapter adapter = (ImagePagerAdapter)this.getAdapter();
            // Needs a non-empty imageUrls, since an empty list makes this modulo throw
            // ArithmeticException. The steps that follow pick the shortest way round the loop.
            int targetIndex = imageIndex % adapter.imageUrls.size();
            int currentIndex = super.getCurrentItem();
            if(currentIndex % adapter.imageUrls.size() != targetIndex) {
                int step = targetIndex - currentIndex % adapter.imageUrls.size();
                // Example with 3 images at raw 300 (image 0): asking for 2 gives step 2, and 4 > 3
                // turns it into -1, so the pager moves to raw 299. Asking for 1 keeps step 1 and
                // moves to raw 301.
                if(step * 2 > adapter.imageUrls.size()) {
                    step -= adapter.imageUrls.size();
                } else if(step * 2 <= -adapter.imageUrls.size()) {
                    step += adapter.imageUrls.size();
                }
                currentIndex += step;
            }

            super.setCurrentItem(currentIndex, smoothScroll);
            // Records the raw page reached, so the next AutoScrollTask step continues from here.
            this.loopOffset = currentIndex;
        } else {
            super.setCurrentItem(imageIndex, smoothScroll);
        }

    }

    /**
     * Gives the unmapped position; AutoScrollTask compares it with the adapter's count to detect
     * the end.
     */
    public final int getRawCurrentItem() {
        return super.getCurrentItem();
    }

    /**
     * Maps the raw position to an image index; for example, raw 301 with 3 images gives 1. An
     * empty adapter or any other adapter type returns the raw position.
     */
    public int getCurrentItem() {
        int currentIndex;
        if(this.getAdapter().getCount() != 0) {
            currentIndex = super.getCurrentItem();
            if(this.getAdapter() instanceof ImagePagerAdapter) {
                return currentIndex % ((ImagePagerAdapter)this.getAdapter()).imageUrls.size();
            }
        }

        currentIndex = super.getCurrentItem();
        return currentIndex;
    }

    public void setPageChangeListener(ViewGroup group, AutoScrollViewPager.PageEventListener pageChangeListener) {
        // Removes the earlier dispatcher, so only one is ever registered.
        if(this.pageChangeListener != null) {
            this.removeOnPageChangeListener(this.pageChangeListener);
        }

        this.pageChangeListener = new AutoScrollViewPager.PageChangeDispatcher(group, pageChangeListener);
        this.addOnPageChangeListener(this.pageChangeListener);
    }

    /**
     * Converts dp to pixels; for example, 10 dp at density 2 gives 20 px of left and right margin.
     * The adapter must be an ImagePagerAdapter for the cast, and margins change only when there is
     * at least one image.
     */
    public void setLayoutMargin(int dp) {
        int margin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)dp, this.getContext().getResources().getDisplayMetrics()));
        ImagePagerAdapter adapter = (ImagePagerAdapter)this.getAdapter();
        if(adapter.imageUrls.size() > 0) {
            MarginLayoutParams param = (MarginLayoutParams)this.getLayoutParams();
            param.setMargins(margin, 0, margin, 0);
            this.setLayoutParams(param);
        }

    }

    /**
     * Returns five times a hundred, 500, for 5 images. Since 500 % 5 == 0, the loop opens on the
     * first image with many raw pages on either side.
     */
    public final int getStartPosition() {
        if(this.getAdapter().getCount() == 0) {
            return 0;
        } else if(this.getAdapter() instanceof ImagePagerAdapter) {
            ImagePagerAdapter adapter = (ImagePagerAdapter)this.getAdapter();
            return adapter.imageUrls.size() * 100;
        } else {
            return 0;
        }
    }

    public void setAutoScrollDelayMillis(int autoScrollDelayMillis) {
        this.autoScrollDelayMillis = autoScrollDelayMillis;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // The short-circuit refuses the event without calling super when there are fewer than two
        // images, so swipes do nothing.
        return this.autoScrollEnabled && super.onTouchEvent(event);
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.autoScrollEnabled && super.onInterceptTouchEvent(event);
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending task so the handler does not keep stepping a pager that is off
        // screen.
        if(this.shouldAutoScroll()) {
            this.handler.removeCallbacks(this.autoScrollTask);
        }

    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer from a full delay each time the view is attached again.
        if(this.shouldAutoScroll()) {
            this.handler.removeCallbacks(this.autoScrollTask);
            this.handler.postDelayed(this.autoScrollTask, (long)this.autoScrollDelayMillis);
        }

    }

    public void setIndicator(PageIndicatorView indicator) {
        this.indicator = indicator;
        if(indicator != null && this.getAdapter() instanceof ImagePagerAdapter) {
            // Sets the dot count from the current adapter, so this call gives a count only after
            // setAdapter.
            indicator.setIndicatorCount(((ImagePagerAdapter)this.getAdapter()).imageUrls.size());
        }

    }

    /**
     * True only for an ImagePagerAdapter holding two or more images.
     */
    public boolean shouldAutoScroll() {
        if(this.getAdapter() instanceof ImagePagerAdapter) {
            ImagePagerAdapter adapter = (ImagePagerAdapter)this.getAdapter();
            switch(adapter.imageUrls.size()) {
            case 0:
            case 1:
                return false;
            default:
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Forwards selection and scroll-state changes to the caller's PageEventListener, and keeps the
     * auto-scroll timer and loopOffset in step with what the user does.
     */
    final class PageChangeDispatcher implements OnPageChangeListener {
        private AutoScrollViewPager outerPager;
        private AutoScrollViewPager.PageEventListener listener;
        private ViewGroup group;

        public PageChangeDispatcher(ViewGroup group, AutoScrollViewPager.PageEventListener listener) {
            this.outerPager = AutoScrollViewPager.this;
            this.group = group;
            this.listener = listener;
        }

        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if(this.group != null) {
                // Asks the given group to redraw on every scroll frame while a page moves.
                this.group.postInvalidate();
            }

        }

        public final void onPageSelected(int position) {
            // Stores the raw position, as setCurrentItem does; AutoScrollTask adds one to
            // whichever was set last.
            this.outerPager.loopOffset = position;
            if(this.listener != null) {
                this.listener.onPageSelected(position);
            }

        }

        public final void onPageScrollStateChanged(int state) {
            if(this.listener != null) {
                this.listener.onScrollStateChanged(state);
            }

            // State 0 is ViewPager's idle state, which reposts the task for a full delay. State 1
            // is dragging, which cancels it. Settling (2) leaves the timer unchanged.
            switch(state) {
            case 0:
                this.outerPager.handler.removeCallbacks(this.outerPager.autoScrollTask);
                this.outerPager.handler.postDelayed(this.outerPager.autoScrollTask, (long)this.outerPager.autoScrollDelayMillis);
                break;
            case 1:
                this.outerPager.handler.removeCallbacks(this.outerPager.autoScrollTask);
            }

        }
    }

    /**
     * Callback supplied to setPageChangeListener. It receives raw page positions and ViewPager
     * scroll-state codes.
     */
    public interface PageEventListener {
        void onPageSelected(int position);

        void onScrollStateChanged(int state);
    }
}
