package app.ui;

import android.graphics.drawable.Drawable;

/**
 * Holds the foreground drawable of a ForegroundLayout; null when none is set.
 */
final class DrawableHolder {
    /**
     * Shared by reference, so a drawable set here is seen by every user of the holder.
     */
    Drawable drawable;
}
