package app.ui;

import rx.Observable;
import rx.functions.Func1;

/**
 * Maps any value to an observable that emits a single null.
 */
final class EmptyObservableFunc implements Func1<Object, Observable<?>> {
    private BaseRecommendFragment fragment;

    EmptyObservableFunc(BaseRecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<?> call(Object o) {
        // Ignores its input and always emits a single null.
        return Observable.just(null);
    }
}
