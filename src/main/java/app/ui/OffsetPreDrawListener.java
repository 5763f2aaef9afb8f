/*
 * One-shot pre-draw hook: once the tab bar has been measured, it passes that height as the offset
 * to both the filter panel and the order filter.
 */
package app.ui;

import android.view.ViewTreeObserver;

final class OffsetPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private SearchResultFragment owner;

    OffsetPreDrawListener(SearchResultFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onPreDraw() {
        // Removing itself first keeps later frames from resetting the offsets.
        owner.tabBar.getViewTreeObserver().removeOnPreDrawListener(this);
        int measuredHeight = owner.tabBar.getMeasuredHeight();
        owner.filterPanel.setOffset(measuredHeight);
        owner.orderFilter.setOffset(measuredHeight);
        // Returning true lets the current draw proceed.
        return true;
    }
}
