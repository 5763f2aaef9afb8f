/*
 * Confirms the replace dialog: it shows the fragment's loading state, records an analytics event
 * for the add-count action, and then asks the fragment to move the stored item to favourites.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * When the replace dialog's button was clicked.
 *
 */
public final class ReplaceDialogClickListener implements DialogInterface.OnClickListener{

    private ShoppingCartFragment fragment;
    private SalePageItemContract item;
    private int position;

    ReplaceDialogClickListener(ShoppingCartFragment fragment, SalePageItemContract item, int position) {
        this.fragment = fragment;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.showLoading();
        AnalyticsTracker.trackUserEvent(
                fragment.getString(R.string.finish_modal_page),
                fragment.getString(R.string.category_category_goods),
                fragment.getString(R.string.action_goods_add_count)
        );
        // The item and position are captured when the dialog is built, so they refer to the row
        // that opened it.
        fragment.moveToFavorite(item, position);
    }
}
