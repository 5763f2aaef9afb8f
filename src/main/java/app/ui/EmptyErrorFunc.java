/*
 * Used as an error fallback: any error is replaced by an empty Observable, so the failed request
 * ends without emitting items or an error.
 */
package app.ui;

import rx.Observable;
import rx.functions.Func1;

final class EmptyErrorFunc implements Func1 {
    private SearchQueryMapper mapper;

    EmptyErrorFunc(SearchQueryMapper searchQueryMapper) {
        this.mapper = searchQueryMapper;
    }

    @Override
    public final Object call(Object obj) {
        return Observable.empty();
    }
}
