package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Card for the first-download e-coupon on the detail screen. Once taken, the label shows in the
 * light colour used on the first-download card.
 */
public final class ECouponFirstDownloadCardView extends ECouponCardView {

    public ECouponFirstDownloadCardView(Context context) {
        super(context);
    }

    public ECouponFirstDownloadCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ECouponFirstDownloadCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final View createContentView() {
        // attachToRoot is true, so the layout is added to this card and the call returns the card
        // itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.ec_coupon_taken, this, true);
    }

    @Override
    protected final void showStatusText() {
        // Makes the label visible again after hideStatusText set it to GONE.
        expiryView.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void hideStatusText() {
        // GONE: a first-download coupon can be taken only once, so no space is kept for the label.
        expiryView.setVisibility(View.GONE);
    }

    @Override
    protected final void setStatusTextColor() {
        // A fixed colour, not taken from the theme, so it stays the same on every theme.
        expiryView.setTextColor(Color.parseColor("#f9f9f9"));
    }
}
