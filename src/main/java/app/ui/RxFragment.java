/*
 * List-fragment base that holds Rx subscriptions and unsubscribes all of them when the fragment
 * stops; its view callbacks only call the superclass.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RxFragment extends BaseListFragment {

    private CompositeSubscription subscriptions = new CompositeSubscription();

    protected final void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing rather than unsubscribing lets the fragment add new subscriptions after it
        // restarts.
        this.subscriptions.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
