/*
 * Operator that wraps each downstream subscriber in an HttpResultSubscriber, passing that same
 * subscriber twice. getInstance casts one shared instance to any type parameter, which works
 * because the operator holds no per-type state.
 */
package app.ui;

import rx.Observable;
import rx.Subscriber;

final class SubscriberOperator<T> implements Observable.Operator {

  private static final SubscriberOperator<Object> INSTANCE
      = new SubscriberOperator<>();

  SubscriberOperator() {
  }

  @Override public Object call(Object child) {
    Subscriber subscriber = (Subscriber) child;
    return new HttpResultSubscriber(this, subscriber, subscriber);
  }

  @SuppressWarnings("unchecked")
  static <R> SubscriberOperator<R> getInstance() {
    return (SubscriberOperator<R>) INSTANCE;
  }
}
