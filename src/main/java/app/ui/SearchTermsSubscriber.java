/*
 * Takes each batch of search terms, replaces the activity's historyItems with their string forms,
 * shows them as suggestions above the history section and scrolls the list back to the top.
 */
package app.ui;

import com.torlanix.data.model.search.SearchTerm;

import java.util.ArrayList;

final class SearchTermsSubscriber extends BaseSubscriber {
    private SearchActivity owner;

    SearchTermsSubscriber(SearchActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onNext(Object obj) {
        ArrayList terms = (ArrayList) obj;
        this.owner.historyItems.clear();
        for (SearchTerm term : (ArrayList<SearchTerm>) terms) {
            this.owner.historyItems.add(term.toString());
        }
        this.owner.adapter.showSuggestions(this.owner.historyItems);
        this.owner.resultsList.smoothScrollToPosition(0);
    }
}
