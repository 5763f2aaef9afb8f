/*
 * Dialog button handler for the checkout cart message dialog that does nothing itself, so the
 * click only triggers the dialog's own default behavior.
 */
package app.ui;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {

    private ShoppingCartSubscriber2 presenter;

    NoOpClickListener(final ShoppingCartSubscriber2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) { }

}
