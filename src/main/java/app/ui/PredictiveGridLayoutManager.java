/*
 * Two-span grid layout manager that reports predictive item animations as supported, so
 * RecyclerView can animate rows moving in and out when items are inserted or removed.
 */
package app.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

final class PredictiveGridLayoutManager extends GridLayoutManager {
    private PromotionDetailFragment2 fragment;
    PredictiveGridLayoutManager(PromotionDetailFragment2 fragment,Context context, int spanCount) {
        super(context, 2);
        this.fragment = fragment;
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return true;
    }
}
