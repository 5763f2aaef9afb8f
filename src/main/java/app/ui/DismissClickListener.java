/*
 * Dialog click listener that keeps a ShoppingCartActionSubscriber reference but does nothing when
 * its button is pressed.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
    private ShoppingCartActionSubscriber owner;

    DismissClickListener(ShoppingCartActionSubscriber subscriber) {
        this.owner = subscriber;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
    }
}
