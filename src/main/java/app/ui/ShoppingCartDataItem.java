/*
 * List row for the cart summary. It has a fixed view type of 10015 and returns its top margin from
 * getItemId.
 */
package app.ui;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;

public final class ShoppingCartDataItem
        implements ListItem5
{
    public ShoppingCartData shoppingCartData;
    private int itemType;
    private int topMargin;

    public ShoppingCartDataItem(ShoppingCartData shoppingCartData, int topMargin) {
        this.shoppingCartData = shoppingCartData;
        this.topMargin = topMargin;
        this.itemType = 10015;
    }

    @Override
    public int getViewType() {
        return itemType;
    }

    @Override
    public int getItemId() {
        // Returns the top margin, not an identifier.
        return topMargin;
    }
}
