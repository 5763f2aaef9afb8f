package app.ui;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.Result;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;

/**
 * Call adapter factory of the API services: Observable return types, handled by retrofit's RxJava
 * adapter. An Observable of Result gets ResultCallback, which never ends in onError: every
 * response and every failure arrives as a Result.
 */
public final class ResultCallbacks extends CallAdapter.Factory {

    private final CallAdapter.Factory delegate = RxJavaCallAdapterFactory.create();

    /**
     * Instances are made through create().
     */
    private ResultCallbacks() {
    }

    public static ResultCallbacks create() {
        return new ResultCallbacks();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        // Only Observable<Result<T>> is taken over. A plain Observable or any other return type
        // goes to the RxJava adapter.
        if (getRawType(returnType) == Observable.class && returnType instanceof ParameterizedType) {
            Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
            if (getRawType(observableType) == Result.class && observableType instanceof ParameterizedType) {
                // The response type is T, the body type that retrofit converts.
                return new ResultCallback(getParameterUpperBound(0, (ParameterizedType) observableType));
            }
        }
        return this.delegate.get(returnType, annotations, retrofit);
    }

    /**
     * Adapts a call to an Observable of Result; the call runs when subscribed.
     */
    static final class ResultCallback implements CallAdapter<Object, Observable<Result<Object>>> {
        private final Type responseType;

        ResultCallback(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return this.responseType;
        }

        @Override
        public Observable<Result<Object>> adapt(final Call<Object> call) {
            // Because fromCallable is used, nothing runs until subscription. A thrown exception is
            // turned into a Result by ResultErrorMapper instead of reaching onError.
            return Observable.fromCallable(new Callable<Response<Object>>() {
                @Override
                public Response<Object> call() throws Exception {
                    // A clone, so that each subscription makes its own request.
                    return call.clone().execute();
                }
            }).map(new ResultResponseMapper(this))
                    .onErrorReturn(new ResultErrorMapper(this));
        }
    }
}
