/*
 * Coupon card variant whose content is the progress layout. It toggles the status text between
 * visible and invisible and colors it with the expired style.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public final class ProgressOverlayView extends ECouponCardView {
    public ProgressOverlayView(Context context) {
        super(context);
    }

    public ProgressOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final View createContentView() {
        // With attachToRoot true the layout is added to this card, and the returned view is this
        // card itself rather than the layout's root.
        View contentView = LayoutInflater.from(this.getContext()).inflate(R.layout.nyec_layout_card_progress_content, this, true);
        return contentView;
    }

    @Override
    protected final void showStatusText() {
        this.expiryView.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void hideStatusText() {
        // INVISIBLE keeps the expiry view's space, so the card layout does not shift when the text
        // toggles.
        this.expiryView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected final void setStatusTextColor() {
        this.applyExpiredStyle();
    }
}
