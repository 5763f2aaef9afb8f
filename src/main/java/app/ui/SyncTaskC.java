/*
 * Holds a BaseFragment2; running this task calls the static BaseFragment2.runSyncC with it.
 */
package app.ui;

final class SyncTaskC implements Runnable {
    private BaseFragment2 controller;

    SyncTaskC(BaseFragment2 frag2) {
        this.controller = frag2;
    }

    @Override
    public final void run() {
        BaseFragment2.runSyncC(this.controller);
    }
}
