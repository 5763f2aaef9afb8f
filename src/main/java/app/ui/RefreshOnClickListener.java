/*
 * Handles the refresh button by fetching locations again. On success it reloads the data through a
 * RefreshCallbackFromButton that points back to this listener.
 */
package app.ui;

import android.view.View;

final class RefreshOnClickListener implements View.OnClickListener {

    final RefereeFragment fragment;

    RefreshOnClickListener(RefereeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        RefereeFragment.loadLocations(fragment, new RefreshCallbackFromButton(this));
    }

}
