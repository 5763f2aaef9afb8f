/*
 * Dialog button handler that finishes the activity hosting the listener's fragment; the fragment
 * must still be attached, or getActivity returns null.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Listener for finishing current activity.
 *
 */
final class FinishClickListener implements DialogInterface.OnClickListener {

    private BasketEventListener listener;

    FinishClickListener(BasketEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        listener.fragment.getActivity().finish();
    }
}
