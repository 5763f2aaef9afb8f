/*
 * Dialog button handler for the submit flow's message dialog that reports load completion to the
 * checkout fragment's step callback.
 */
package app.ui;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {

    private ReturnCodeSubscriber3 presenter;

    RetryClickListener(final ReturnCodeSubscriber3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

        // The fragment is reached through the subscriber's presenter, and with no callback set the
        // click does nothing.
        if (null != presenter.presenter.fragment.stepCallback) {
            presenter.presenter.fragment.stepCallback.onLoadCompleted();
        }

    }

}
