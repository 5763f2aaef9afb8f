/*
 * Listens to the search box for RefereeFragment. Submit searches with the query as given. Each
 * text change stores the text in searchQuery and searches only when items is not empty.
 */
package app.ui;

import android.support.v7.widget.SearchView;

final class SearchQueryListener2 implements SearchView.OnQueryTextListener {

    private RefereeFragment fragment;

    SearchQueryListener2(RefereeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onQueryTextSubmit(String q) {
        RefereeFragment.search(fragment, q);
        // Returning false lets the SearchView carry out its default handling as well.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String q) {
        fragment.searchQuery = q;
        if (fragment.items.size() != 0) {
            RefereeFragment.search(fragment, fragment.searchQuery);
        }
        return false;
    }

}
