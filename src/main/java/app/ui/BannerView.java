package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Banner strip of the side bar's login card; the card passes its clicks on (LoginView).
 */
public class BannerView extends FrameLayout {

    /**
     * Marker child (R.id.indicator) that the side bar shows while the favourites store has
     * entries.
     */
    public View indicator;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, not in the constructors; this is null if the layout
        // has no R.id.indicator.
        this.indicator = findViewById(R.id.indicator);
    }
}
