/*
 * When run, sets the enabled flag of the ToggleHolder given at construction to false.
 */
package app.ui;

final class ResetFlagRunnable implements Runnable {
    private ToggleHolder owner;

    ResetFlagRunnable(ToggleHolder toggleHolder) {
        this.owner = toggleHolder;
    }

    @Override
    public final void run() {
        this.owner.enabled = false;
    }
}
