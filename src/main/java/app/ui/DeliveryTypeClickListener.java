/*
 * Forwards a tap on an option cell to the adapter's item-click listener stored on the holder,
 * passing the row that was bound when this listener was made.
 */
package app.ui;

import android.view.View;

final class DeliveryTypeClickListener implements View.OnClickListener {
    private DeliveryTypeViewHolder holder;
    private DeliveryTypeItem item;

    DeliveryTypeClickListener(DeliveryTypeViewHolder holder, DeliveryTypeItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        this.holder.listener.onItemClick(item);
    }
}
