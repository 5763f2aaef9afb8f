/*
 * Makes a plain view click behave like choosing its menu item, by passing the stored item to the
 * handler's onOptionsItemSelected.
 */
package app.ui;

import android.view.MenuItem;
import android.view.View;

final class MenuItemClickListener2 implements View.OnClickListener {
    private MenuHandler menuHandler;
    private MenuItem menuItem;

    MenuItemClickListener2(MenuHandler handler, MenuItem item) {
        this.menuHandler = handler;
        this.menuItem = item;
    }

    @Override
    public final void onClick(View view) {
        this.menuHandler.onOptionsItemSelected(this.menuItem);
    }
}
