package app.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Grid list of products. With a GridLayoutManager, an optional header picture at position 0 spans
 * the full row and every other item spans (spanCount - viewSpan + 1) columns, so viewSpan 1 gives
 * one item per row and viewSpan 2 gives a two-column grid. A tab bar given to setTabBar slides
 * with the scroll direction. On a wide screen (600dp or more) the list modes add edge spacing and
 * use fewer columns.
 */
public class DecoratableRecyclerView extends RecyclerView {
    boolean hasHeader;
    /**
     * Holds the viewSpan from setViewSpan. With spanCount 2, the value 1 makes each item span 2
     * (one per row), and 2 makes each span 1.
     */
    int headerSpanCount = 1;
    final ViewAnimationHelper header = new ViewAnimationHelper();
    final boolean wideLayout;

    public DecoratableRecyclerView(Context context) {
        super(context);
        // Read once at construction; a later configuration change does not update it.
        wideLayout = isWide(context);
    }

    public DecoratableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wideLayout = isWide(context);
    }

    public DecoratableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        wideLayout = isWide(context);
    }

    private static boolean isWide(Context context) {
        // smallestScreenWidthDp does not change with rotation, so a phone stays narrow in
        // landscape.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // Only grid managers get the lookup; a linear manager has no spans, so setViewSpan changes
        // nothing there.
        if (layout instanceof GridLayoutManager) {
            ((GridLayoutManager) layout).setSpanSizeLookup(new HeaderSpanLookup(this));
        }
    }

    /** Sets how many items share a row; the span lookup reads it on the next layout. */
    public void setViewSpan(int viewSpan) {
        this.headerSpanCount = viewSpan;
        if (getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) getLayoutManager()).getSpanSizeLookup().invalidateSpanIndexCache();
        }
        requestLayout();
    }

    /** Marks position 0 as a full-width header picture. */
    public void setHasHeaderPicture(boolean hasHeader) {
        // Unlike setViewSpan, this requests no layout; it takes effect on the next layout pass.
        this.hasHeader = hasHeader;
    }

    public void setTabBar(LinearLayout tabBar) {
        header.setView(tabBar);
        // Each call adds another scroll listener, so calling it twice makes the bar react twice.
        addOnScrollListener(new PagerScrollListener(this));
    }
}
