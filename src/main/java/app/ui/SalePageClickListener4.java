/*
 * On click, posts a sale page list click event to the default EventBus. The event carries the
 * holder's current sale page, its image view, and the adapter position captured when the row was
 * bound.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.view.View;

import com.torlanix.event.salepagelistevent.SalePageListClickEvent;

final class SalePageClickListener4 implements View.OnClickListener {
    private SalePageListAdapter2.SalePageViewHolder item;
    private int position;

    SalePageClickListener4(SalePageListAdapter2.SalePageViewHolder salePageViewHolder,
            int position) {
        this.item = salePageViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        EventBus.getDefault().post(
                new SalePageListClickEvent(this.item.salePage, this.item.view.imageView, this.position));
    }
}
