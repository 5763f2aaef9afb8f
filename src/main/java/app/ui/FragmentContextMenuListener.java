/*
 * Inflates the product image context menu for the sale page fragment's views; when the fragment is
 * detached, getActivity returns null and nothing is added, leaving the menu empty.
 */
package app.ui;

import android.app.Activity;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.View;

final class FragmentContextMenuListener implements View.OnCreateContextMenuListener {

    private SalePageInfoFragment f;

    FragmentContextMenuListener(SalePageInfoFragment f) {
        this.f = f;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        Activity context = f.getActivity();
        if (context != null) {
            MenuInflater inflater = context.getMenuInflater();
            inflater.inflate(R.menu.product_image_menu, menu);
        }
    }
}
