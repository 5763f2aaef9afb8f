package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Area of the beacon coupon screen that holds the coupon being redeemed; the screen hides it once
 * the redemption has a result.
 */
public class CouponListView extends LinearLayout {

    /**
     * Both constructors force vertical stacking after super has read the attributes, so an
     * orientation set in XML is overridden.
     */
    public CouponListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CouponListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
