/*
 * Maps each query text to a term-list request; empty text maps to an empty Observable with no
 * request, and a failed request falls back to an empty one.
 */
package app.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Observable;
import rx.functions.Func1;

final class SearchQueryMapper implements Func1 {
    private SearchActivity owner;

    SearchQueryMapper(SearchActivity activity) {
        this.owner = activity;
    }

    @Override
    public final Object call(Object obj) {
        String text = (String) obj;
        if (text.isEmpty()) {
            return Observable.empty();
        }
        return TorlaNixApiClient.fetchShopSalePageTermList(text, 630)
                .onErrorResumeNext(new EmptyErrorFunc(this));
    }
}
