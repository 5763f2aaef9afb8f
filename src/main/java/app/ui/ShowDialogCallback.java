/*
 * Opens a category popup for the host's shop category when an item action fires, then attaches a
 * selection listener to the popup.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;

final class ShowDialogCallback implements OnItemActionListener {
    final SalePageFragment host;

    ShowDialogCallback(SalePageFragment host) {
        this.host = host;
    }

    @Override
    public final void onItemAction(Object item, int id) {
        // The tapped item and id are not used; only the host's category ID feeds the dialog.
        FragmentActivity activity = host.getActivity();
        if (activity != null) {
            CategoryPopupDialog dialog = new CategoryPopupDialog(activity, host.shopCategoryId);
            dialog.show();
            // The selection listener is given both this callback and the dialog it serves.
            dialog.setOnItemSelectedListener(new CategoryErrorListener(this, dialog));
        }
    }
}
