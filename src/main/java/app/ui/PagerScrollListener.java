/*
 * Scroll listener that shows the owner's header whenever the vertical delta is positive and hides
 * it on every other call, including a dy of 0.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

final class PagerScrollListener extends RecyclerView.OnScrollListener {

    private DecoratableRecyclerView owner;

    PagerScrollListener(DecoratableRecyclerView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0) {
            owner.header.show(owner.getContext());
        } else {
            owner.header.hide(owner.getContext());
        }
    }
}
