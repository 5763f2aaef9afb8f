/*
 * Extends a grid layout manager so that smooth scrolling lines the target item's top edge up with
 * the top padding, plus a fixed pixel offset. Each constructor passes its scrollOffset to one
 * OffsetSmoothScroller, which is stored and reused. Every smoothScrollToPosition call gives that
 * same scroller a new target and starts it again. During the scroll, the scroller's
 * calculateDyToMakeVisible works out the vertical distance.
 */
package com.torlanix.product.secondscreen;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A {@link GridLayoutManager} whose smooth scrolling brings the target view to the top,
 * shifted by a fixed offset.
 */
public class ProductLayoutManager extends GridLayoutManager {

    /**
     * Created once in each constructor and reused for every smooth scroll. Its target position is
     * overwritten on each call, so there is never more than one pending target.
     */
    private OffsetSmoothScroller smoothScroller;

    public ProductLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int scrollOffset) {
        super(context, attrs, defStyleAttr, defStyleRes);
        smoothScroller = new OffsetSmoothScroller(context, scrollOffset);
    }

    public ProductLayoutManager(Context context, int spanCount, int scrollOffset) {
        super(context, spanCount);
        smoothScroller = new OffsetSmoothScroller(context, scrollOffset);
    }

    public ProductLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout, int scrollOffset) {
        super(context, spanCount, orientation, reverseLayout);
        smoothScroller = new OffsetSmoothScroller(context, scrollOffset);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The recyclerView and state arguments are unused. Only the position reaches the shared
        // scroller before it starts.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    /**
     * Customized {@link LinearSmoothScroller}
     */
    static final class OffsetSmoothScroller extends LinearSmoothScroller {
        /**
         * Pixels added to the start-aligned distance. A positive value leaves the target's top
         * edge that many pixels below the top padding.
         */
        private int topOffset;

        public OffsetSmoothScroller(Context context, int offset) {
            super(context);
            topOffset = offset;
        }

        /**
         * Returns how far the view must move vertically, where negative moves it up. Returns 0
         * when the layout cannot scroll vertically, so horizontal grids get no vertical
         * adjustment.
         */
        @Override
        public final int calculateDyToMakeVisible(View view, int snapPreference) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (!layoutManager.canScrollVertically()) {
                return 0;
            }

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Top and bottom include the item decorations and the view's own margins, so the
            // margin area is aligned as well.
            int top = layoutManager.getDecoratedTop(view) - params.topMargin;
            int bottom = layoutManager.getDecoratedBottom(view) + params.bottomMargin;
            int start = layoutManager.getPaddingTop();
            int end = layoutManager.getHeight() - layoutManager.getPaddingBottom();

            // Example: padding top 0, view top 300, offset 20 gives 0 - 300 + 20 = -280, so the
            // view moves up 280 and its top lands 20 px below the padding.
            final int topLocation = start - top + topOffset;

            switch (snapPreference) {
                case SNAP_TO_START:
                    return topLocation;
                case SNAP_TO_END:
                    // SNAP_TO_END computes the same top-aligned value as SNAP_TO_START, so both
                    // apply the offset.
                    return start - top + topOffset;
                case SNAP_TO_ANY:
                    // SNAP_TO_ANY ignores the offset. It moves the view down when it starts above
                    // the visible area, moves it up when its bottom passes the end (end 1000,
                    // bottom 1100 gives -100), and otherwise returns 0.
                    final int dtStart = start - top;
                    if (dtStart > 0) {
                        return dtStart;
                    }
                    final int dtEnd = end - bottom;
                    if (dtEnd < 0) {
                        return dtEnd;
                    }
                    break;
                // Any other snap value is rejected with an IllegalArgumentException.
                default:
                    throw new IllegalArgumentException("snap preference should be one of the"
                            + " constants defined in SmoothScroller, starting with SNAP_");
            }
            return 0;
        }

        /**
         * Only delegates to the superclass, so scroll speed is unchanged. Marking it final stops
         * further overrides.
         */
        @Override
        protected final int calculateTimeForScrolling(int dx) {
            return super.calculateTimeForScrolling(dx);
        }
    }
}
