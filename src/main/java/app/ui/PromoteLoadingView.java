/*
 * Builds a white, elevated placeholder card from the loading layout. All three constructors run
 * the same inflate, background and elevation steps, so XML and code creation look the same.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public class PromoteLoadingView extends RelativeLayout {

    /**
     * inflate with attach set to true returns the root, so this field is this view itself, not the
     * layout's inner root.
     */
    public View contentView;

    public PromoteLoadingView(Context context) {
        super(context);
        this.contentView = LayoutInflater.from(this.getContext())
                .inflate(R.layout.promote_loading_view_layout, this, true);
        this.setBackgroundColor(Color.WHITE);
        // Elevation of 6 is in raw pixels. ViewCompat applies it only on API 21 and later, where
        // shadows exist.
        ViewCompat.setElevation(this,6);
    }

    public PromoteLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.contentView = LayoutInflater.from(this.getContext())
                .inflate(R.layout.promote_loading_view_layout, this, true);
        this.setBackgroundColor(Color.WHITE);
        ViewCompat.setElevation(this,6);
    }

    public PromoteLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.contentView = LayoutInflater.from(this.getContext())
                .inflate(R.layout.promote_loading_view_layout, this, true);
        this.setBackgroundColor(Color.WHITE);
        ViewCompat.setElevation(this,6);
    }

}
