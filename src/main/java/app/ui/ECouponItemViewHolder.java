/*
 * Holder whose item view is the coupon card itself; bind casts the item to ECouponDetailItem and
 * passes it to the card's setup, without using the position.
 */
package app.ui;

import android.view.View;

public class ECouponItemViewHolder extends BaseViewHolder2 {
    private final ECouponItemView3 card;

    @Override
    public final void bind(final Object o, final int n) {
        final ECouponDetailItem detail
                = (ECouponDetailItem)o;
        this.card.setup(detail);
    }

    public ECouponItemViewHolder(final View itemView) {
        super(itemView);
        this.card = (ECouponItemView3) itemView;
    }
}
