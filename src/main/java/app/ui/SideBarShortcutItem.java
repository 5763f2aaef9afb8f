package app.ui;

import android.os.Bundle;

/**
 * Shortcut entry without an icon that opens the named page with the given arguments.
 */
public final class SideBarShortcutItem extends SideBarBaseItem {

    public SideBarShortcutItem(String title, String navigateName, Bundle bundle, GaTrackingData ga) {
        super(title, navigateName, bundle, ga);
    }
}
