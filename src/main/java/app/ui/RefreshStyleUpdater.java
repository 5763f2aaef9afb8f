/*
 * Sets the search result fragment's left button icons by whether filters are active, then triggers
 * the fragment's refresh.
 */
package app.ui;

import android.graphics.drawable.Drawable;

final class RefreshStyleUpdater implements Resettable {
    private SearchResultFragment fragment;

    RefreshStyleUpdater(final SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void reset() {
        // The trailing drawable is the same in both branches; only the leading icon changes.
        Drawable defaultDraw = this.fragment.getResources()
                .getDrawable(R.drawable.combine_shape_searchresultpage);
        if (this.fragment.searchHelper.hasActiveFilters()) {
            ShopApplication.getAppResources();
            ShopApplication.getAppResources();
            // Active filters show the refresh-on icon, tinted with one color value passed twice.
            Drawable image = TintHelper.tintResourceDrawable(R.drawable.ic_search_refresh_on,
                    -1487478, -1487478);
            this.fragment.leftButton.setCompoundDrawablesWithIntrinsicBounds
                    (image, null, defaultDraw, null);
        } else {
            this.fragment.leftButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    defaultDraw, null);
        }
        this.fragment.onRefresh();
    }
}
