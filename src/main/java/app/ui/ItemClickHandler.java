/*
 * Casts each item action to a ProductItem and hands it to the basket view's selection listener;
 * the action code is ignored.
 */
package app.ui;

final class ItemClickHandler implements OnItemActionListener {

    private InfoBasketView owner;

    ItemClickHandler(InfoBasketView owner) {
        this.owner = owner;
    }

    @Override
    public void onItemAction(Object item, int action) {
        ProductItem productItem = (ProductItem) item;
        owner.listener.onItemSelected(productItem);
    }
}
