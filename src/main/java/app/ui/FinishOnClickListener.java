/*
 * Handles a dialog button that ends the activity hosting a RefereeFragment. The fragment must
 * still be attached, since getActivity() is dereferenced.
 */
package app.ui;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {

    private RefereeFragment fragment;

    FinishOnClickListener(RefereeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
    }

}
