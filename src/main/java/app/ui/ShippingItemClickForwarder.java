/*
 * Relays a shipping row's select and info callbacks to the owning ShippingTypeListView's
 * shippingViewItemListener, passing only the position and dropping the option; when no listener is
 * set, the events are ignored.
 */
package app.ui;

final class ShippingItemClickForwarder implements ShippingOptionView.OnCheckRadioClickListener
{

    ShippingItemClickForwarder(ShippingTypeListView listView)
    {
        owner = listView;
    }

    @Override
    public final void onItemSelected(int position, ShippingTypeOption option)
    {
        if(owner.shippingViewItemListener != null)
            owner.shippingViewItemListener.onShippingTypeSelected(position);
    }

    @Override
    public final void onItemInfoClicked(int position, ShippingTypeOption option)
    {
        if(owner.shippingViewItemListener != null)
            owner.shippingViewItemListener.onShippingDetailClicked(position);
    }

    private ShippingTypeListView owner;
}
