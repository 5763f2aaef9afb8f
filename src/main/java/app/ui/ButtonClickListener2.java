/*
 * Handles a tap on the search results button by toggling the filter panel. If the order filter is
 * expanded, it is dismissed first, and SearchDismissCallback does the toggle once dismissal
 * completes.
 */
package app.ui;

import android.view.View;

final class ButtonClickListener2 implements View.OnClickListener {
    final SearchResultFragment host;

    ButtonClickListener2(SearchResultFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        SearchResultFragment fragment = this.host;
        if (fragment.orderFilter.expanded) {
            fragment.orderFilter.dismiss(new SearchDismissCallback(this));
        } else {
            fragment.filterPanel.toggle(null);
        }
    }
}
