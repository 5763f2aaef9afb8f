package app.ui;

import com.torlanix.data.model.salepage.SalePageShort;

/**
 * Holds the listener type that product rows (promote items, sale page item views) report to.
 */
public final class ItemListenerHolder {

    private ItemListenerHolder() {
    }

    public interface ItemClickListener {
        /** A sale page row was tapped. */
        void onItemClick(SalePageShort salePage);

        /** A row that only knows the sale page id (such as a free gift) was tapped. */
        void onItemClick(int salePageId);

        /** The add-to-cart button of a row was tapped. */
        void onAddToCart();
    }
}
