/*
 * Forwards a click on a coupon row's "more" control to the holder's listener.
 */
package app.ui;

import android.view.View;

final class ItemClickListener4 implements View.OnClickListener {
    private ECouponViewHolder2 holder;

    ItemClickListener4(ECouponViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The listener is read at click time, so one set after construction is used. A null
        // listener ignores the click.
        if (this.holder.listener != null) {
            this.holder.listener.onMoreClick(view);
        }
    }
}
