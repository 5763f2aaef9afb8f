/*
 * Retry button for a cart load. Clicking shows the spinner and requests the cart again for the
 * fragment held by the owning subscriber.
 */
package app.ui;

import android.content.DialogInterface;

final class RetryClickListener2 implements DialogInterface.OnClickListener {
    private ShoppingCartActionSubscriber owner;

    RetryClickListener2(ShoppingCartActionSubscriber subscriber) {
        this.owner = subscriber;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        ReachQtyPromotionFragment.reloadCart(this.owner.fragment);
    }
}
