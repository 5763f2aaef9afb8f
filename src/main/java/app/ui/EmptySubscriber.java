/*
 * Subscriber that ignores every item, the completion signal and any error, so errors passed to it
 * are dropped.
 */
package app.ui;

import rx.Subscriber;

final class EmptySubscriber extends Subscriber<Object> {

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(final Throwable e) {
    }

    @Override
    public final void onNext(final Object o) {
    }
}
