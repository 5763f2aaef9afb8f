/*
 * Provides the callback that reloads the RefereeFragment's data when run after a successful
 * location fetch.
 */
package app.ui;

final class RefreshCallback implements RefereeFragment.RefereeCallback {

    private RefereeFragment fragment;

    RefreshCallback(RefereeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        RefereeFragment.reloadData(fragment);
    }

}
