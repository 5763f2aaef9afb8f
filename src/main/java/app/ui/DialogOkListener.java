/*
 * Handles a dialog button click for a PromotionDetailSubscriber2. Whichever button triggers it, it
 * calls WelcomeNavigator.openPlayStore with the subscriber's outer reference and 630.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogOkListener implements DialogInterface.OnClickListener {

    private PromotionDetailSubscriber2 owner;

    DialogOkListener(final PromotionDetailSubscriber2 listener) {
        this.owner = listener;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        WelcomeNavigator.openPlayStore(this.owner.outer, 630);
    }
}
