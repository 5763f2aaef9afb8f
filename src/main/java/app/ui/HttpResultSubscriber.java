/*
 * Adapts a stream of Retrofit Response objects. A successful response passes its body downstream,
 * and any other response becomes an HttpException error. Completion and errors are forwarded
 * unchanged.
 */
package app.ui;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

final class HttpResultSubscriber extends Subscriber {

    private SubscriberOperator source;
    private Subscriber downstream;

    HttpResultSubscriber(SubscriberOperator source, Subscriber subscriber, Subscriber downstream) {
        // Passing the outer subscriber to super shares its subscription list, so unsubscribing
        // that subscriber also unsubscribes this one.
        super(subscriber);
        this.source = source;
        this.downstream = downstream;
    }

    @Override
    public final void onNext(Object value) {
        Response response = (Response) value;
        if (response.isSuccessful()) {
            downstream.onNext(response.body());
        } else {
            downstream.onError(new HttpException(response));
        }
    }

    @Override
    public final void onCompleted() {
        downstream.onCompleted();
    }

    @Override
    public final void onError(Throwable t) {
        downstream.onError(t);
    }

}
