/*
 * Feeds search box text into the activity's query stream, and handles a submit by completing that
 * stream and recording the search.
 */
package app.ui;

import android.content.Intent;
import android.support.v7.widget.SearchView;

final class SearchQueryListener implements SearchView.OnQueryTextListener {
    private SearchActivity owner;

    SearchQueryListener(SearchActivity activity) {
        this.owner = activity;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        if (query != null) {
            this.owner.queryChanges.onCompleted();
            AnalyticsTracker.trackSearch(ShopApplication.getInstance(), query);
        }
        // This check runs on every submit, a null query included.
        if (FeatureFlags.isLowMemory()) {
            Intent intent = new Intent(this.owner, HomeActivity.class);
            intent.setFlags(67108864);
            this.owner.startActivity(intent);
        }
        // Returning false leaves the submit to the SearchView's default handling.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        SearchActivity.onQueryTextChanged(this.owner, newText);
        // The observer check comes before onNext so that subscribeToQueries can attach a
        // subscriber before this text is emitted.
        if (!this.owner.queryChanges.hasObservers()) {
            this.owner.subscribeToQueries();
        }
        this.owner.queryChanges.onNext(newText);
        this.owner.adapter.keyword = newText;
        return true;
    }
}
