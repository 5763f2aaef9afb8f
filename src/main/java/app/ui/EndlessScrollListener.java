/*
 * Asks for more items as a RecyclerView scrolls down near its end, and passes every scroll
 * callback on to an optional delegate. A loading flag blocks repeated requests until the item
 * count grows, and lastItemCount holds the count seen on the previous call.
 */
package app.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Offers continuous loading of data (new, at bottom).
 */

public final class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private LoadMoreListener loadMoreListener;
    private RecyclerView.OnScrollListener delegate;

    /**
     * Set when onLoadMore is called; cleared when a later scroll sees more items than the previous
     * call, or by reset.
     */
    private boolean loading;
    private int lastItemCount;

    public EndlessScrollListener(LoadMoreListener loadListener, RecyclerView.OnScrollListener scrollListener) {
        loadMoreListener = loadListener;
        delegate = scrollListener;
    }

    public EndlessScrollListener(LoadMoreListener loadListener) {
        this(loadListener, null);
    }

    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int itemCount = layoutManager.getItemCount();
        int lastVisibleIdx;
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleIdx = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            // Any layout manager that is not a LinearLayoutManager or a subclass makes this cast
            // throw.
            lastVisibleIdx = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        if (loading) {
            // If a load adds no items, the flag stays set and no new load starts until reset is
            // called.
            if (itemCount > lastItemCount) {
                loading = false;
            }
        } else {
            // start loading when within 10 items of the end
            if (itemCount - lastVisibleIdx <= 10) {
                // Only downward scrolls (positive dy) trigger, so scrolling up near the end
                // requests nothing.
                if (loadMoreListener != null && dy > 0) {
                    loading = true;
                    loadMoreListener.onLoadMore();
                } else {
                    loading = false;
                }
            }
        }
        lastItemCount = itemCount;

        if (delegate != null) {
            delegate.onScrolled(recyclerView, dx, dy);
        }
    }

    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (delegate != null) {
            delegate.onScrollStateChanged(recyclerView, newState);
        }
    }

    /**
     * Clears the flag and the remembered count, for use when the list's data is replaced.
     */
    public final void reset() {
        loading = false;
        lastItemCount = 0;
    }

    public interface LoadMoreListener {
        public void onLoadMore();
    }
}
