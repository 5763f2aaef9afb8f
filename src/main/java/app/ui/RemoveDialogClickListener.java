/*
 * Confirms removing a cart item: it shows the fragment's loading state, records an analytics event
 * for the goods-cancel action, and then asks the fragment to remove the item at the stored
 * position.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * When the remove dialog button was clicked.
 *
 */
public final class RemoveDialogClickListener implements DialogInterface.OnClickListener{

    private ShoppingCartFragment fragment;
    private SalePageItemContract item;
    private int position;

    RemoveDialogClickListener(ShoppingCartFragment fragment, SalePageItemContract item, int position) {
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
                fragment.getString(R.string.action_goods_cancel)
        );
        // The item and position are captured when the dialog is built, so they refer to the row
        // that was swiped then.
        fragment.removeItem(item, position);
    }
}
