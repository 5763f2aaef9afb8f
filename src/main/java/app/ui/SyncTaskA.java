/*
 * Holds a BaseFragment2; running this task calls the static BaseFragment2.runSyncA with it.
 */
package app.ui;

final class SyncTaskA implements Runnable {
    private BaseFragment2 controller;

    SyncTaskA(BaseFragment2 frag2) {
        this.controller = frag2;
    }

    @Override
    public final void run() {
        BaseFragment2.runSyncA(this.controller);
    }
}
