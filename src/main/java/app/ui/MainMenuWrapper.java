/*
 * Wraps MainActivity's options menu, finding the close item by id and wiring it to
 * CloseMenuItemListener, which finishes the stored context.
 */
package app.ui;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

/**
 * subclasses MenuWrapper for adding properties and event callback
 */
public final class MainMenuWrapper extends MenuWrapper
{
    Context context;
    MenuItem closeItem;

    public MainMenuWrapper(MainActivity activity, Menu menu)
    {
        super(menu);
        // The menu must contain close_btn; otherwise closeItem is null and the next line throws.
        this.closeItem = menu.findItem(R.id.close_btn);
        closeItem.setOnMenuItemClickListener(new CloseMenuItemListener(this));
        this.context = activity;
    }
}
