/*
 * Forwards a click to the host CartButtonLayout's buttonClickListener as a primary click, so that
 * listener must be set before any click arrives.
 */
package app.ui;

import android.view.View;

final class ActionClickListener implements View.OnClickListener {

    private CartButtonLayout host;

    ActionClickListener(CartButtonLayout host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        this.host.buttonClickListener.onPrimaryClick();
    }
}
