package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container of the coupon use screen; the use-status layouts are inflated into it.
 */
public class CustomLinearLayout extends LinearLayout {

    /**
     * Every constructor forces vertical orientation, overriding any orientation attribute, so the
     * inflated use-status layouts always stack.
     */
    public CustomLinearLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
}
