/*
 * Handles the close menu item by finishing the wrapper's context when it is an Activity; any other
 * context is left alone.
 */
package app.ui;

import android.app.Activity;
import android.view.MenuItem;

/**
 * MainMenuWrapper callback of closeItem
 */
final class CloseMenuItemListener implements MenuItem.OnMenuItemClickListener
{
    private MainMenuWrapper holder;

    CloseMenuItemListener(MainMenuWrapper holder)
    {
        this.holder = holder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        if (holder.context instanceof Activity)
        {
            ((Activity) holder.context).finish();
        }

        // Returning false leaves the click unconsumed, so normal menu handling still runs after
        // finish().
        return false;
    }
}
