/*
 * Bitmap drawable that fades a newly loaded image in over the ImageView's previous drawable.
 * setImage keeps the current drawable as placeholder, stopping it if animated, and installs a new
 * instance. The constructor starts a 200 ms fade unless the bitmap came from memory or fading is
 * turned off. draw paints the placeholder under the bitmap with rising alpha until the time is up,
 * then drops the placeholder. While the placeholder is held, alpha, color filter and bounds
 * changes are passed on to it. In debug mode a corner triangle is drawn in a color that depends on
 * the load source.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.widget.ImageView;

final class FadeInDrawable extends BitmapDrawable {
    private static final Paint debugPaint = new Paint();
    private final Request.LoadedFrom loadedFrom;
    private final boolean debug;
    private final float density;

    private Drawable placeholder;
    private boolean animating;
    private long startTime;
    private int alpha = 255;

    static void setImage(ImageView target, Context context, Bitmap bitmap, Request.LoadedFrom loadedFrom,
                         boolean noFade, boolean debugging) {
        Drawable placeholder = target.getDrawable();
        // The animated placeholder is stopped so it does not keep running under the fade.
        if (placeholder instanceof AnimationDrawable) {
            ((AnimationDrawable) placeholder).stop();
        }
        target.setImageDrawable(new FadeInDrawable(context, bitmap, placeholder, loadedFrom, noFade, debugging));
    }

    /**
     * Shows a drawable as is, starting it if it is an AnimationDrawable.
     */
    static void showDrawable(ImageView target, Drawable drawable) {
        target.setImageDrawable(drawable);
        Drawable targetDrawical = target.getDrawable();
        if (targetDrawical instanceof AnimationDrawable) {
            ((AnimationDrawable) targetDrawical).start();
        }
    }

    private FadeInDrawable(Context context, Bitmap bitmap, Drawable placeholder, Request.LoadedFrom loadedFrom,
                           boolean noFade, boolean debugging) {
        super(context.getResources(), bitmap);
        this.debug = debugging;
        this.density = context.getResources().getDisplayMetrics().density;

        this.loadedFrom = loadedFrom;
        // When fade is false, placeholder is never stored and animating stays false, so the first
        // draw shows the bitmap at full alpha.
        final boolean fade = loadedFrom != Request.LoadedFrom.MEMORY && !noFade;
        if (fade) {
            this.placeholder = placeholder;
            animating = true;
            startTime = SystemClock.uptimeMillis();
        }
    }

    @Override public void draw(Canvas canvas) {
        if (!animating) {
            super.draw(canvas);
        } else {
            // Fraction of the 200 ms fade that has passed: after 50 ms it is 0.25, so at alpha 255
            // the bitmap is drawn at (int)(255*0.25)=63.
            float normalized = (SystemClock.uptimeMillis() - startTime) / 200f;
            if (normalized >= 1f) {
                // The fade ends at the first draw at or after 200 ms; clearing placeholder also
                // stops further forwarding to it.
                animating = false;
                placeholder = null;
                super.draw(canvas);
            } else {
                if (placeholder != null) {
                    placeholder.draw(canvas);
                }

                int partialAlpha = (int) (alpha * normalized);
                // super.setAlpha leaves the alpha field and the placeholder's alpha untouched, and
                // the full alpha is restored right after drawing.
                super.setAlpha(partialAlpha);
                super.draw(canvas);
                super.setAlpha(alpha);

                // On Gingerbread MR1 and older this asks for the next frame of the fade.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                    invalidateSelf();
                }
            }
        }

        if (debug) {
            debugPaint.setColor(Color.WHITE);
            // A white 16dp triangle with a 15dp colored one on top leaves a thin white edge along
            // the diagonal.
            canvas.drawPath(createTriangle(new Point(0, 0), (int) (16 * density)), debugPaint);
            debugPaint.setColor(loadedFrom.debugColor);
            canvas.drawPath(createTriangle(new Point(0, 0), (int) (15 * density)), debugPaint);
        }
    }

    @Override public void setAlpha(int alpha) {
        this.alpha = alpha;
        if (placeholder != null) {
            placeholder.setAlpha(alpha);
        }
        super.setAlpha(alpha);
    }

    @Override public void setColorFilter(ColorFilter cf) {
        if (placeholder != null) {
            placeholder.setColorFilter(cf);
        }
        super.setColorFilter(cf);
    }

    @Override protected void onBoundsChange(Rect bounds) {
        if (placeholder != null) {
            placeholder.setBounds(bounds);
        }
        super.onBoundsChange(bounds);
    }

    /**
     * Right triangle with its right angle at origin and legs of sizePx along +x and +y; filling
     * closes the path.
     */
    private static Path createTriangle(Point origin, int sizePx) {
        Point p1 = new Point(origin.x + sizePx, origin.y);
        Point p2 = new Point(origin.x, origin.y + sizePx);

        Path path = new Path();
        path.moveTo(origin.x, origin.y);
        path.lineTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);

        return path;
    }
}
