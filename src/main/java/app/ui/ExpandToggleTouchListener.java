/*
 * On any touch, if the panel is visible (0 is View.VISIBLE) and the drawer is flagged as a handle,
 * toggles the checkbox, clears the flag, runs the hide animation and hides the drawer.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ExpandToggleTouchListener implements View.OnTouchListener {
    private ExpandableMenuState state;

    public ExpandToggleTouchListener(ExpandableMenuState headerHelper) {
        this.state = headerHelper;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.state.panel.getVisibility() == 0 && this.state.drawer.isHandle) {
            this.state.checkBox.toggle();
            this.state.drawer.setIsHandle(false);
            this.state.animateHide();
            this.state.drawer.setVisibility(View.GONE);
        }
        // The touch is always consumed, even when nothing changed.
        return true;
    }
}
