/*
 * Forwards a click on the item's content view to the item view's current addCartListener, calling
 * onItemClick with the sale page given at construction.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.salepage.SalePageShort;

final class SalePageClickListener implements View.OnClickListener {
    private SalePageItemView view;
    private SalePageShort salePage;

    SalePageClickListener(SalePageItemView itemView, SalePageShort salePage) {
        this.view = itemView;
        this.salePage = salePage;
    }

    @Override
    public final void onClick(View v) {
        ItemListenerHolder.ItemClickListener listener =
                view.addCartListener;
        // With no listener set, the click is a no-op.
        if (listener != null) {
            listener.onItemClick(salePage);
        }
    }
}
