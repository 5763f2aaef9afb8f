/*
 * Holds at most one overlay view; removeOverlay detaches it from the WindowManager only if it is
 * attached, then clears the slot, so later calls do nothing.
 */
package app.ui;

import android.view.View;
import android.view.WindowManager;

final class OverlayHolder {
    View overlayView;

    OverlayHolder() {
    }

    void removeOverlay(WindowManager windowManager) {
        if (this.overlayView != null) {
            if (this.overlayView.getParent() != null) {
                windowManager.removeView(this.overlayView);
            }
            this.overlayView = null;
        }
    }
}
