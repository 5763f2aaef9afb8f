package app.ui;

import android.os.Bundle;

/**
 * Entry for the tracked (favourite) products; its badge shows how many products are tracked.
 */
public final class SideBarTraceItem extends SideBarBaseItem {

    /**
     * Adds nothing to SideBarBaseItem; the subclass type alone marks the tracked-products entry.
     */
    public SideBarTraceItem(String title, int drawable, String navigateName, Bundle bundle, GaTrackingData ga) {
        super(title, drawable, navigateName, bundle, ga);
    }
}
