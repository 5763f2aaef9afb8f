/*
 * Counts successes from count tasks: the count-th onSuccess marks the owner initialized and
 * reports success. Any failure is passed straight to the owner's initialization callback.
 */
package app.ui;

import java.util.concurrent.CountDownLatch;

final class CountDownCallback implements Callback2 {
    private KitManager owner;
    private int count;
    private CountDownLatch latch;

    CountDownCallback(KitManager owner, int count) {
        this.owner = owner;
        this.count = count;
        this.latch = new CountDownLatch(count);
    }

    @Override public final void onSuccess() {
        latch.countDown();
        // The latch stays at zero after reaching it, so any later onSuccess reports success again.
        if (latch.getCount() == 0) {
            owner.initialized.set(true);
            owner.initializationCallback.onSuccess();
        }
    }

    @Override public final void onFailure(Exception e) {
        owner.initializationCallback.onFailure(e);
    }
}
