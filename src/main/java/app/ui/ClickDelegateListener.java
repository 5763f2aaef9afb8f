/*
 * Passes a click on to the welcome flow's next-step listener, if one is set.
 */
package app.ui;

import android.view.View;

final class ClickDelegateListener implements View.OnClickListener {
    private WelcomeFlow owner;

    ClickDelegateListener(WelcomeFlow owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // No listener may be registered yet, so a click at that point does nothing.
        if (this.owner.flowListener != null) {
            this.owner.flowListener.onNextClick();
        }
    }
}
