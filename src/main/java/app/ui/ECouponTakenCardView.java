/*
 * Card variant for coupons that have been taken. It inflates the ec_coupon_taken layout and
 * implements the base card's status hooks by showing, hiding and coloring the expiry label.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public final class ECouponTakenCardView extends ECouponCardView {

    public ECouponTakenCardView(Context context) {
        super(context);
    }

    public ECouponTakenCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ECouponTakenCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final View createContentView() {
        // With attachToRoot set to true, inflate returns this view itself, with the layout added
        // under it.
        return LayoutInflater.from(getContext()).inflate(R.layout.ec_coupon_taken, this, true);
    }

    @Override
    protected final void showStatusText() {
        expiryView.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void hideStatusText() {
        // INVISIBLE, unlike GONE, keeps the label's space, so the rest of the card stays where it
        // is.
        expiryView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected final void setStatusTextColor() {
        // setTextColor replaces, for every state, the color that attachContentView set.
        expiryView.setTextColor(Color.parseColor("#f9f9f9"));
    }
}
