package app.ui;

import android.view.MenuItem;

/**
 * Handles a selected options menu item, as Activity.onOptionsItemSelected does; lets a plain
 * view click act as a menu selection.
 */
public interface MenuHandler {
    /**
     * Like the platform callback, returns true when the item was handled.
     */
    boolean onOptionsItemSelected(MenuItem item);
}
