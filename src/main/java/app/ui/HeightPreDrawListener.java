/*
 * Measures the category tree layout once, just before its first draw. It stores that height in
 * spacingOffset and has the fragment recompute its scroll offset.
 */
package app.ui;

import android.view.ViewTreeObserver;

final class HeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    private SalePageListFragment2 fragment;

    HeightPreDrawListener(SalePageListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed first so that later draws do not run this again.
        fragment.categoryTreeLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        fragment.spacingOffset = fragment.categoryTreeLayout.getMeasuredHeight();
        SalePageListFragment2.updateScrollOffset(fragment);
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
