/*
 * Rx transformer that subscribes upstream on the io scheduler and delivers emissions on the
 * Android main thread; apply it with compose().
 */
package app.ui;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class IoToMainTransformer<T> implements Observable.Transformer<T, T> {

    @Override
    public final Observable<T> call(Observable<T> tObservable) {
        return tObservable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

}
