/*
 * Draws a horizontally centred row of indicatorCount dots. The dot at currentIndex is filled with
 * selectedPaint and the rest are white, each with a faint black ring. The count comes from
 * setIndicatorCount and the selection from the public currentIndex field. Neither calls
 * invalidate, so a redraw must be requested separately.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class PageIndicatorView extends View {

    public int currentIndex = 0;
    private Paint unselectedPaint;
    private Paint selectedPaint;
    private Paint strokePaint;
    private int indicatorCount;

    public PageIndicatorView(Context context) {
        super(context);
        initPaints();
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        unselectedPaint = new Paint();
        selectedPaint = new Paint();
        strokePaint = new Paint();

        unselectedPaint.setColor(Color.WHITE);
        unselectedPaint.setStyle(Paint.Style.FILL);

        ShopApplication.getAppResources();
        // Set as a fixed ARGB int rather than a Color constant.
        selectedPaint.setColor(-1487478);
        selectedPaint.setStyle(Paint.Style.FILL);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.BLACK);
        // An alpha of 27 out of 255 gives about 11 percent opacity, so each ring is only a faint
        // outline.
        strokePaint.setAlpha(27);
        strokePaint.setStrokeWidth(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources()
                .getDisplayMetrics())));
    }

    public void setIndicatorCount(int indicatorCount) {
        this.indicatorCount = indicatorCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int w = canvas.getWidth();
        int h = canvas.getHeight();

        int count = indicatorCount;

        // Dot radius of 3 dp rounded to whole pixels. At density 2 this gives r = 6, d = 12 and a
        // gap s of 14.
        float r = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources()
                .getDisplayMetrics()));
        float d = r + r;
        float s = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources()
                .getDisplayMetrics()));

        // Row width is count diameters plus count minus one gaps. For 3 dots at density 2 that is
        // 3*12 + 2*14 = 64 px, so on a 200 px canvas cx starts at 68. With count 0 the loop draws
        // nothing.
        float total = count * d + (count - 1) * s;
        float cx = (w - total) / 2;
        // h / 2 is integer division before the float conversion; for example, h = 15 gives 7.
        float cy = h / 2;

        for (int i = 0; i < count; i++) {
            // A currentIndex outside 0 to count-1 matches no dot, so all of them draw unselected.
            if (i == currentIndex) {
                canvas.drawCircle(cx, cy, r, selectedPaint);

                canvas.drawCircle(cx, cy, r, strokePaint);
            } else {
                canvas.drawCircle(cx, cy, r, unselectedPaint);

                canvas.drawCircle(cx, cy, r, strokePaint);
            }
            // Each dot is one diameter plus one gap to the right of the last; at density 2 that is
            // 26 px.
            cx += d + s;
        }
    }
}
