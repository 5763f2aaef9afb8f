/*
 * Draws a chevron of two anti-aliased 3-pixel strokes in the given color, with its tip 14 pixels
 * in at mid-height and both ends on the left edge, sized from the canvas clip bounds.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

public final class BackArrowDrawable  extends Drawable {

    private int color;

    /**
     * Instantiates a new back arrow drawable.
     *
     * @param strokeColor      the stroke color
     */
    public BackArrowDrawable(int strokeColor) {
        this.color = strokeColor;
    }
    @Override
    public final void draw(Canvas canvas) {

        Paint paint = new Paint();

        paint.setColor(0x00000000);
        canvas.drawPaint(paint);

        paint.setStrokeWidth(3);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);

        // Positions come from the clip's bottom edge: with a height of 48 the path runs (0,9) to
        // (14,24) to (0,39), and Math.max keeps a short canvas such as height 20 from giving a
        // negative y.
        int height = canvas.getClipBounds().bottom;

        Point p0 = new Point(14, Math.max(height / 2, 0));

        Point p1 = new Point(0, Math.max(height / 2 - 15, 0));

        Point p2 = new Point( 0, Math.max(height / 2 + 15, 0));

        Path path = new Path();
        path.moveTo(p1.x, p1.y);
        path.lineTo(p0.x, p0.y);
        path.lineTo(p2.x, p2.y);


        canvas.drawPath(path, paint);
    }

    @Override
    public final void setAlpha(int arg0) {
        // no op
    }

    @Override
    public final void setColorFilter(ColorFilter arg0) {
        // no op
    }

    /**
     * 0 is PixelFormat.UNKNOWN; alpha and color filter calls are ignored.
     */
    @Override
    public final int getOpacity() {
        return 0;
    }
}
