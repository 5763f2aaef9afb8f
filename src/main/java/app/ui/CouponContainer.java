package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Thin subclass of {@link LinearLayout}.
 *
 * <p>All three standard constructors delegate directly to the
 * {@link LinearLayout} superclass.
 */
public class CouponContainer extends LinearLayout {
    /**
     * All three constructors are needed so the view can be built from code, from XML, and from XML
     * with a style attribute.
     */
    public CouponContainer(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public CouponContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CouponContainer(Context context) {
        super(context);
    }
}
