/*
 * Forwards an item action to the listener registered in the adapter's type map for the item's
 * runtime class; when that type has no listener, the action is dropped.
 */
package app.ui;

final class DispatchingClickHandler implements OnItemActionListener {

    private ItemAdapter2 dispatcher;

    DispatchingClickHandler(ItemAdapter2 dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onItemAction(Object item, int action) {
        ItemAdapter2.ViewTypeInfo typeInfo = (ItemAdapter2.ViewTypeInfo) dispatcher.itemTypes.get(item.getClass());
        OnItemActionListener listener = typeInfo.listener;
        if (listener != null) {
            listener.onItemAction(item, action);
        }
    }
}
