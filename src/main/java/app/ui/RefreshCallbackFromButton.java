/*
 * Provides the callback for the refresh button: after a successful location fetch, it reloads the
 * data of the button listener's fragment.
 */
package app.ui;

final class RefreshCallbackFromButton implements RefereeFragment.RefereeCallback {

    private RefreshOnClickListener parent;

    RefreshCallbackFromButton(RefreshOnClickListener refreshOnClickListener) {
        this.parent = refreshOnClickListener;
    }

    @Override
    public final void onRefresh() {
        RefereeFragment.reloadData(parent.fragment);
    }

}
