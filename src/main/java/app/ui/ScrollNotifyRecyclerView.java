/*
 * RecyclerView that keeps a running vertical scroll offset and reports it to registered callbacks.
 * Each constructor attaches a ScrollOffsetListener, which adds every scroll's dy to scrollOffset
 * and then calls each entry of scrollCallbacks.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.ArrayList;

public class ScrollNotifyRecyclerView extends RecyclerView {

    public ScrollNotifyRecyclerView(Context context) {
        super(context);
        this.addOnScrollListener(new ScrollOffsetListener(this));
    }

    public ScrollNotifyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.addOnScrollListener(new ScrollOffsetListener(this));
    }

    public ScrollNotifyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.addOnScrollListener(new ScrollOffsetListener(this));
    }

    /**
     * Running sum of vertical scroll deltas since creation, starting at 0. Nothing here resets it.
     */
    public int scrollOffset = 0;

    /**
     * Public mutable list, and callbacks are invoked in list order on every scroll.
     */
    public ArrayList<ScrollCallback> scrollCallbacks = new ArrayList<>();

    public interface ScrollCallback {
        void onScrolled(RecyclerView view, int scrollOffset);
    }
}
