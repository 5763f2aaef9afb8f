package app.ui;

import android.view.View;

/**
 * Filter button of the search result screen: closes an open sort list, then opens or closes the
 * filter panel.
 */
final class FilterButtonClickListener implements View.OnClickListener {
    private SearchResultFragment fragment;

    FilterButtonClickListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.orderFilter.expanded) {
            fragment.orderFilter.toggle(null);
        }
        fragment.filterPanel.toggle(null);
    }
}
