package app.ui;

import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;

/**
 * Holds the listener type that product rows (promote items, sale page item views) report to.
 */
public final class ItemListenerHolder {

    private ItemListenerHolder() {
    }

    /**
     * There are no default methods, so every implementer must handle all five kinds of tap.
     */
    public interface ItemClickListener {
        /** A sale page row was tapped. */
        void onItemClick(SalePageShort salePage);

        /** A row that only knows the sale page id (such as a free gift) was tapped. */
        void onItemClick(int salePageId);

        /** The add-to-cart button of a row was tapped. */
        void onAddToCart();

        /** A category title or footer row was tapped. */
        void onLevel2Click(int categoryId, Level2 level2);

        /** A "more" row was tapped; it carries the sale pages of its section. */
        void onSalePagesClick(int categoryId, ArrayList<SalePageShort> salePages);
    }
}
