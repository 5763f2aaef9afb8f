/*
 * On a long click, sets the fragment's debugMode and replays this menu item's selection, so the
 * fragment opens its device info dialog.
 */
package app.ui;

import android.view.MenuItem;
import android.view.View;

final class MenuItemLongClickListener implements View.OnLongClickListener {

    private MessageFragment fragment;
    private MenuItem item;

    MenuItemLongClickListener(MessageFragment fragment, MenuItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public boolean onLongClick(View view) {
        this.fragment.debugMode = true;
        this.fragment.onOptionsItemSelected(this.item);
        return true;
    }
}
