/*
 * Runs after a successful location fetch. It shows the fetched locations in the RefereeFragment
 * and an indefinite snackbar whose OK action opens the LocationPromptOnClickListener dialog. The
 * snackbar stays until that action is taken or code dismisses it.
 */
package app.ui;

import android.support.design.widget.Snackbar;

final class SnackbarCallback implements RefereeFragment.RefereeCallback {

    final RefereeFragment fragment;

    SnackbarCallback(RefereeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        RefereeFragment.showLocationList(fragment, fragment.locationList.getDatum().LocationList);
        Snackbar.make(fragment.getView(), fragment.getString(R.string.referee_system_error_message),
                Snackbar.LENGTH_INDEFINITE).setAction(fragment.getString(R.string.general_ok),
                new LocationPromptOnClickListener(this)).show();
    }

}
