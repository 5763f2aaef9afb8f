package app.ui;

/**
 * Receives an action on an adapter item: the item and its position.
 */
public interface OnItemActionListener<T> {
    /**
     * The item and its position arrive together, so the listener needs no lookup in the adapter.
     */
    void onItemAction(T item, int position);
}
