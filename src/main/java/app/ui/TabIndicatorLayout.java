/*
 * A LinearLayout of tab views that draws a coloured underline under the selected tab and a border
 * along its bottom edge. Code in the package sets selectedPosition and positionOffset, and onDraw
 * blends the indicator's position and colour between the current tab and the next one by that
 * offset. Colours come from colorProvider when it is set, otherwise from defaultColors, which
 * holds one default colour. indicatorMode chooses the indicator width: the tab's own width in
 * FIXED mode, or 62 dp in WRAP mode.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A {@link android.widget.LinearLayout} that draws the selected-tab indicator and a bottom border.
 */
public final class TabIndicatorLayout extends LinearLayout {
    private static final int defaultIndicatorColor = SlidingTabLayout.DEFAULT_INDICATOR_COLOR;
    /**
     * Optional colour source. When null, onDraw falls back to defaultColors.
     */
    SlidingTabLayout.TabColorizer colorProvider;

    final IndicatorColors defaultColors;
    private final Paint bottomBorderPaint;
    private final Paint indicatorPaint;

    private final int borderColor;
    private int bottomBorderThickness;
    private int selectedIndicatorThickness;

    int indicatorMode = defaultIndicatorMode;
    private static final int defaultIndicatorMode = SlidingTabLayout.ScrollMode.FIXED;

    /**
     * selectedPosition is the child index of the current tab. positionOffset is the fraction,
     * treated as 0 to 1, of the way toward the next tab.
     */
    int selectedPosition;
    float positionOffset;

    /**
     * attrs is not forwarded; super always receives null. setWillNotDraw(false) is needed because
     * a LinearLayout otherwise skips onDraw and neither line would appear.
     */
    private TabIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, null);

        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;
        TypedValue outValue = new TypedValue();
        context.getTheme()
                .resolveAttribute(android.R.attr.colorForeground, outValue, true);
        int colorForeground = outValue.data;
        // The border colour is the theme foreground colour with alpha 38 out of 255.
        borderColor = Color.argb(38, Color.red(colorForeground), Color.green(colorForeground), Color.blue(colorForeground));

        defaultColors = new IndicatorColors();
        defaultColors.colors = new int[] {defaultIndicatorColor};

        // The border thickness starts at 0 px, so the bottom border covers no height until
        // setBottomBorderThinkness is called.
        bottomBorderThickness = (int) (0.0f * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(borderColor);

        // 3 dp, for example 6 px at density 2.
        selectedIndicatorThickness = (int) (3.0f * density);
        indicatorPaint = new Paint();
    }

    TabIndicatorLayout(Context context) {
        this(context, null);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        final SlidingTabLayout.TabColorizer tabColorizer = colorProvider != null ? colorProvider : defaultColors;

        // Thick colored underline below the current selection
        if (childCount > 0) {
            View selectedTitle = getChildAt(selectedPosition);
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // 計算 selectedTitle 的起始 x 和結束 x
            int halfIndicatorWidth;
            switch (indicatorMode) {
                case SlidingTabLayout.ScrollMode.FIXED:
                    // Half the tab width, using a shift. A 101 px tab gives 50.
                    halfIndicatorWidth = selectedTitle.getWidth() >> 1;
                    break;
                case SlidingTabLayout.ScrollMode.WRAP:
                    // In WRAP mode the indicator has a fixed width of 62 dp, centred on
                    // the tab, whatever the tab width is.
                    float indicatorWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 62, getResources().getDisplayMetrics());
                    halfIndicatorWidth = Math.round(indicatorWidth) >> 1;
                    break;
                default:
                    halfIndicatorWidth = selectedTitle.getWidth() >> 1;
                    break;
            }
            // selectedWidth and indicatorWidth hold right-edge x values, which are passed as
            // drawRect's right side. Example: a tab from 100 to 300 in FIXED mode gives centre
            // 200, start 100 and right edge 300.
            int centerX = (selectedTitle.getLeft() + selectedTitle.getRight()) >> 1;
            int selectedStartX = centerX - halfIndicatorWidth;
            int selectedWidth = centerX + halfIndicatorWidth;
            int indicatorStartX = selectedStartX;
            int indicatorWidth = selectedWidth;

            // Blending happens only while partly scrolled and only when a next tab exists. At the
            // last tab the indicator stays put.
            if (positionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // Channel-wise linear blend. With offset 0.25, a red channel going from 200 to
                    // 0 gives (int)(0 + 0.75 * 200) = 150.
                    color = Color.rgb(
                            (int) (positionOffset * Color.red(nextColor) + (1f - positionOffset) * Color.red(color)),
                            (int) (positionOffset * Color.green(nextColor) + (1f - positionOffset) * Color.green(color)),
                            (int) (positionOffset * Color.blue(nextColor) + (1f - positionOffset) * Color.blue(color))
                    );
                }

                // 計算 nextTitle 的起始 x 和結束 x
                View nextTitle = getChildAt(selectedPosition + 1);
                int nextStartX = ((nextTitle.getLeft() + nextTitle.getRight()) >> 1) - halfIndicatorWidth;
                int nextEndX = ((nextTitle.getLeft() + nextTitle.getRight()) >> 1) + halfIndicatorWidth;
                // indicator 在 selectedTitle 和 nextTitle 計算出來的範圍內，按照 positionOffset 的比例進行調整
                indicatorStartX = (int) (positionOffset * nextStartX + (1f - positionOffset) * selectedStartX);
                indicatorWidth = (int) (positionOffset * nextEndX + (1f - positionOffset) * selectedWidth);
            }

            indicatorPaint.setColor(color);
            // The bar sits on the bottom edge, selectedIndicatorThickness pixels tall.
            canvas.drawRect(indicatorStartX, height - selectedIndicatorThickness,
                    indicatorWidth, height, indicatorPaint);
        }

        // Thin underline along the entire bottom edge
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
    }

    /**
     * Set the thickness of the selected indicator.
     *
     * @param thickness thickness of the indicator
     */
    public final void setSelectedIndicatorThickness(int thickness) {
        this.selectedIndicatorThickness = thickness;
    }

    public final void setBottomBorderThinkness(int thickness) {
        this.bottomBorderThickness = thickness;
    }

    /**
     * Cycles through colors by position modulo length. With two colours, position 3 uses
     * colors[1]. colors must be non-empty, or the modulo divides by zero.
     */
    static final class IndicatorColors implements SlidingTabLayout.TabColorizer {
        int[] colors;
        int[] colorCopy;

        @Override
        public final int getIndicatorColor(int position) {
            return colors[position % colors.length];
        }
    }
}
