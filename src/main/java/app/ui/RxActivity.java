/*
 * Base activity that collects Rx subscriptions and unsubscribes all of them whenever the activity
 * stops.
 */
package app.ui;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RxActivity extends BaseToolbarActivity {

    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onStop() {
        super.onStop();
        // clear unsubscribes everything yet keeps the composite usable for subscriptions added
        // after a restart.
        this.subscriptions.clear();
    }

    protected final void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

}
