/*
 * Base RxJava subscriber that gives subclasses an empty completion handler and a shared error
 * handler that shows a toast. Errors are ignored while the network is unavailable. An unknown-host
 * failure gets a no-connection message, and any other error gets a generic server-error message.
 * Parse failures are also logged to Crashlytics with their cause, request URL and response text.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import java.net.UnknownHostException;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (e != null && e.getMessage() != null)
            e.getMessage();
        Context app = ShopApplication.getInstance();
        // With no network, the method returns without showing any toast.
        if (!NetworkUtils.isNetworkAvailable(app))
            //noinspection UnnecessaryReturnStatement
            return;
        else if (e instanceof UnknownHostException) {
            Context context = ShopApplication.getInstance();
            CharSequence text = context.getText(R.string.api_error_no_connection1);
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG).show();
        } else {
            if (e instanceof ApiParseException) {
                ApiParseException parseException = (ApiParseException)e;
                // getCause() is dereferenced here, so an ApiParseException reaching this branch is
                // expected to carry a cause.
                Crashlytics.logException(new Exception("Cause: " + parseException.getCause().toString() + " Request: " + parseException.requestUrl + " Response: " + parseException.errorMessage));
            }

            Context context = ShopApplication.getInstance();
            CharSequence text = context.getText(R.string.message_server_error_1);
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG).show();
        }
    }
}
