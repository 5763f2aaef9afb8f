/*
 * Close-button handler that removes the overlay through the WindowManager captured when it was
 * wired up, which also clears the holder's view reference.
 */
package app.ui;

import android.view.View;
import android.view.WindowManager;

final class RemoveOverlayClickListener implements View.OnClickListener {
    private OverlayHolder overlayHolder;
    private WindowManager windowManager;

    RemoveOverlayClickListener(OverlayHolder overlayHolder, WindowManager windowManager) {
        this.overlayHolder = overlayHolder;
        this.windowManager = windowManager;
    }

    @Override
    public final void onClick(View view) {
        this.overlayHolder.removeOverlay(this.windowManager);
    }
}
