/*
 * Click listener that asks the location presenter to refresh, the same step taken when no location
 * is available.
 */
package app.ui;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    private LocationPresenter owner;

    RefreshClickListener(final LocationPresenter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        this.owner.refreshLocation();
    }
}
