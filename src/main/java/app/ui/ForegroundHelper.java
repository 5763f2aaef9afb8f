package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the optional foreground drawable shared by the Foreground views; owners read its drawable
 * field directly.
 */
public final class ForegroundHelper {

    Drawable drawable;

    private ForegroundHelper() {
    }

    protected static final ForegroundHelper attach(Drawable drawable, View view) {
        ForegroundHelper foregroundHelper = new ForegroundHelper();
        foregroundHelper.drawable = drawable;
        if (drawable == null) {
            // Without a drawable a layout skips onDraw, while a view that draws its own content
            // keeps drawing; with one it needs drawing, a layout for bounds and a redraw.
            view.setWillNotDraw(view instanceof ViewGroup);
        } else {
            drawable.setCallback(view);
            view.setWillNotDraw(false);
            view.requestLayout();
            view.invalidate();
        }
        return foregroundHelper;
    }

}
