/*
 * Adds each scroll's vertical delta to the owner's scrollOffset, then passes the new total to
 * every callback in the owner's list, in order.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

import java.util.Iterator;

final class ScrollOffsetListener extends RecyclerView.OnScrollListener {

    private ScrollNotifyRecyclerView owner;

    ScrollOffsetListener(ScrollNotifyRecyclerView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // For example, scrolls with dy 30 and then -10 report offsets 30 and then 20.
        owner.scrollOffset = owner.scrollOffset + dy;
        // Adding or removing callbacks from inside a callback changes the list during this
        // iteration and throws ConcurrentModificationException.
        Iterator iterator = owner.scrollCallbacks.iterator();

        while (iterator.hasNext()) {
            ScrollNotifyRecyclerView.ScrollCallback callback = (ScrollNotifyRecyclerView.ScrollCallback) iterator.next();
            callback.onScrolled(recyclerView, owner.scrollOffset);
        }

    }
}
