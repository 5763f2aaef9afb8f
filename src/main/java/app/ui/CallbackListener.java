/*
 * When the dropdown dismissal completes, toggles the host's order filter with a null argument
 * through the listener that owns this callback.
 */
package app.ui;

final class CallbackListener implements SearchDropdownLayout.DismissCallback {

    private ToggleClickListener4 owner;

    CallbackListener(ToggleClickListener4 owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        owner.host.orderFilter.toggle(null);
    }
}
