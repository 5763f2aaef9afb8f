/*
 * Positive-button handler for the checkout cart confirm dialog that tells the fragment's step
 * callback loading has completed; with no callback set, the click does nothing.
 */
package app.ui;

import android.content.DialogInterface;

final class RetryDialogListener implements DialogPositiveListener {

    private ShoppingCartSubscriber2 presenter;

    RetryDialogListener(final ShoppingCartSubscriber2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

        if (null != presenter.fragment.stepCallback) {
            presenter.fragment.stepCallback.onLoadCompleted();
        }

    }

}
