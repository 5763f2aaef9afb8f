package app.ui;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

import rx.Observable;
import rx.Single;

/**
 * Presents another adapter's Observable as a Single.
 */
final class SingleCallAdapter implements CallAdapter<Single<?>> {
  private CallAdapter<?> delegate;

  SingleCallAdapter(CallAdapter<?> delegate) {
    this.delegate = delegate;
  }

  @Override public Type responseType() {
    return delegate.responseType();
  }

  @Override public <R> Single<R> adapt(Call<R> call) {
    // The delegate must return an Observable, otherwise this cast fails.
    Observable<R> observable = (Observable<R>) delegate.adapt(call);
    // toSingle errors if the source emits no item or more than one.
    return observable.toSingle();
  }
}
