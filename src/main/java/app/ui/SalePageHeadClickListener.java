package app.ui;

import android.view.View;

import com.torlanix.event.SalePageHeadClickEvent;

import de.greenrobot.event.EventBus;

/**
 * Tapping the head picture of a category's sale page list posts its layout target, which the list
 * fragment opens.
 */
final class SalePageHeadClickListener implements View.OnClickListener {
    /**
     * The holder's field is read at tap time, so a tap follows whichever head item was bound last.
     */
    private SalePageCategoryViewHolder.HeadSalePageViewHolder holder;

    SalePageHeadClickListener(SalePageCategoryViewHolder.HeadSalePageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Nothing is bound until the first head item arrives.
        if (this.holder.headSalePage != null && this.holder.headSalePage.layoutTemplate != null) {
            // The event carries only the layout template. Opening it is left to the subscriber.
            EventBus.getDefault().post(new SalePageHeadClickEvent(this.holder.headSalePage.layoutTemplate));
        }
    }
}
