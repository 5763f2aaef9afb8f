/*
 * Base fragment that gathers Rx subscriptions in one composite, unsubscribes them all on stop, and
 * supplies a MenuWrapper as its menu model.
 */
package app.ui;

import android.view.Menu;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class RxBaseFragment extends BaseFragment {

    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onStop() {
        super.onStop();
        // Unlike unsubscribe, clear leaves the composite open for subscriptions added after the
        // next start.
        this.subscriptions.clear();
    }

    protected final void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected final void clearSubscriptions() {
        subscriptions.clear();
    }

    /**
     * True while the composite still holds any added subscription that has not been cleared.
     */
    protected final boolean hasSubscriptions() {
        return subscriptions.hasSubscriptions();
    }

    @Override
    public ViewStateListener createMenuModel(final Menu menu) {
        return new MenuWrapper(menu);
    }

}
