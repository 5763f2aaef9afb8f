/*
 * Fills the ECouponCardView hooks for an ordinary coupon: the inflated layout, the same one the
 * code card uses, and the visibility and color of the base class's expiryView.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Card for an ordinary e-coupon on the detail screen. The "taken" label shows once the member holds
 * the coupon.
 */
public final class ECouponDefaultCardView extends ECouponCardView {

    public ECouponDefaultCardView(Context context) {
        super(context);
    }

    public ECouponDefaultCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ECouponDefaultCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final View createContentView() {
        // attachToRoot true adds the inflated layout to this card, so the returned view is the
        // card, not the layout's own root.
        return LayoutInflater.from(getContext()).inflate(R.layout.ec_coupon_taken, this, true);
    }

    @Override
    protected final void showStatusText() {
        expiryView.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void hideStatusText() {
        // INVISIBLE keeps the label's space, so hiding it does not shift the rest of the card's
        // content.
        expiryView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected final void setStatusTextColor() {
        // The fixed color comes after applyExpiredStyle, so it overrides any text color that call
        // sets on expiryView.
        applyExpiredStyle();
        expiryView.setTextColor(Color.parseColor("#333333"));
    }
}
