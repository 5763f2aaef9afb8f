/*
 * Holds a BaseFragment2; running this task calls the static BaseFragment2.runSyncB with it.
 */
package app.ui;

final class SyncTaskB implements Runnable {
    private BaseFragment2 controller;

    SyncTaskB(BaseFragment2 frag2) {
        this.controller = frag2;
    }

    @Override
    public final void run() {
        BaseFragment2.runSyncB(this.controller);
    }
}
