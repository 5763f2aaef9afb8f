/*
 * BaseView subclass that only fixes its accent color; all three constructors pass straight through
 * to BaseView.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public class EmptyStateView extends BaseView {

    public EmptyStateView(Context context) {
        super(context);
    }

    public EmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyStateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns a fixed ARGB constant, whatever the resources hold.
     */
    @Override
    public final int getAccentColor() {
        ShopApplication.getAppResources();
        return -1487478;
    }
}
