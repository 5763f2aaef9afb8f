/*
 * An AppBarLayout whose two constructors, on API 21 and above, create a RoundedOutlineProvider for
 * this view and set it as the view's outline provider.
 */
package app.ui;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

/**
  * AppBarLayout that installs a custom outline provider on Lollipop and above.
 */

public class RoundedAppBarLayout extends AppBarLayout {

    /**
     * Stays null below API 21, where View.setOutlineProvider does not exist, which is why both
     * constructors check the version first.
     */
    private RoundedOutlineProvider outlineProvider = null;


    public RoundedAppBarLayout(Context context) {
        super(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            outlineProvider = new RoundedOutlineProvider(this);
            setOutlineProvider(outlineProvider);
        }
    }

    public RoundedAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            outlineProvider = new RoundedOutlineProvider(this);
            setOutlineProvider(outlineProvider);
        }
    }
}
