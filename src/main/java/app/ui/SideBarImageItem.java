package app.ui;

import android.os.Bundle;

/**
 * Banner entry shown as an image; the drawable is the banner picture.
 */
public final class SideBarImageItem extends SideBarBaseItem {

    /**
     * Adds nothing to SideBarBaseItem; the subclass type alone sets the entry apart.
     */
    public SideBarImageItem(String title, int drawable, String navigateName, Bundle bundle, GaTrackingData ga) {
        super(title, drawable, navigateName, bundle, ga);
    }
}
