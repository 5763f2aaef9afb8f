/*
 * Calls onRefresh on every view holder currently attached to a PromotionDetailFragment2's
 * RecyclerView whose holder implements Refreshable.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

final class ChildRefreshRunnable implements Runnable {

    private PromotionDetailFragment2 holder;

    ChildRefreshRunnable(final PromotionDetailFragment2 fragmentRef) {
        this.holder = fragmentRef;
    }

    @Override
    public final void run() {
        // getChildCount covers only the child views currently laid out, so off-screen items are
        // not refreshed.
        int count = this.holder.recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = this.holder.recyclerView.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = this.holder.recyclerView.getChildViewHolder(v);
            if (viewHolder instanceof Refreshable) {
                ((Refreshable) viewHolder).onRefresh();
            }
        }
    }
}
