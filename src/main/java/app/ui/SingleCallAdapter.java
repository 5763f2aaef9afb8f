/*
 * Wraps another Retrofit call adapter and converts its result into an RxJava Single, reporting the
 * delegate's response type unchanged. adapt requires the delegate to return an Observable.
 * toSingle then needs exactly one emitted item and signals an error if there are none or more than
 * one.
 */
package app.ui;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

import rx.Observable;
import rx.Single;

final class SingleCallAdapter<R> implements CallAdapter<R, Single<?>> {
  private CallAdapter<R, ?> delegate;

  SingleCallAdapter(CallAdapter<R, ?> delegate) {
    this.delegate = delegate;
  }

  @Override public Type responseType() {
    return delegate.responseType();
  }

  @Override public Single<?> adapt(Call<R> call) {
    Observable<?> observable = (Observable<?>) delegate.adapt(call);
    return observable.toSingle();
  }
}
