package app.ui;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Outline with rounded corners for an app bar, so its elevation shadow follows the rounded shape.
 * Only used on Lollipop and above.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
final class RoundedOutlineProvider extends ViewOutlineProvider {
    private View view;
    private final float radius;

    RoundedOutlineProvider(View view) {
        this.view = view;
        // This is 4 dp in pixels, for example 12 px at density 3.0. It is computed once and does
        // not follow later density changes.
        this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                view.getResources().getDisplayMetrics());
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        // The size is read from the passed view on each call, so the outline follows resizing.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.radius);
    }
}
