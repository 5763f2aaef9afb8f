package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class StrokeDrawable extends Drawable {

    private float cornerRadiusX;
    private float cornerRadiusY;
    private float strokeWidth;
    private int color;

    /**
     * Instantiates a new Stroke drawable.
     *
     * @param strokeColor      the stroke color
     * @param cornerRadiusX    the corner radius x
     * @param cornerRadiusY    the corner radius y
     * @param strokeWidth      the stroke width
     */
    public StrokeDrawable(int strokeColor, float cornerRadiusX, float cornerRadiusY, float strokeWidth) {
        this.color = strokeColor;
        // The x radius is fixed at 15, and the cornerRadiusX argument is ignored.
        this.cornerRadiusX = 15;
        this.cornerRadiusY = cornerRadiusY;
        this.strokeWidth = strokeWidth;
    }
    @Override
    public final void draw(Canvas canvas) {

        //Define a bounding rectangle
        RectF rect = new RectF(0,0,canvas.getWidth(),canvas.getHeight());

        //create paint
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);

        //draw rectangle
        canvas.drawRoundRect(rect, cornerRadiusX, cornerRadiusY, paint);
    }

    @Override
    public final void setAlpha(int arg0) {
        // no op
    }

    @Override
    public final void setColorFilter(ColorFilter arg0) {
        // no op
    }

    @Override
    public final int getOpacity() {
        // Returns 0, which is not one of the PixelFormat opacity constants.
        return 0;
    }
}
