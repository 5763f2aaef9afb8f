/*
 * Linear layout that measures every child to an equal column width, then places the children
 * itself in rows of columnCount, with a 13 dp gap both across and down.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

public class ColumnGridLayout extends LinearLayout {
    public ColumnGridLayout(Context context) {
        super(context);
    }

    public ColumnGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColumnGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private int columnCount = 3;
    /**
     * The 13 dp gap converted to pixels, read once during construction.
     */
    private int spacing = Math.round(TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            13,
            getResources().getDisplayMetrics()
    ));

    public void setColumn(int count) {
        columnCount = count;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int currentLeft = 0, currentTop = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            int w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
            // Each columnCount-th child starts a new row, moving down by this child's height plus
            // the gap, so the rows assume children of equal height.
            if (i != 0 && i % columnCount == 0){
                currentLeft = 0;
                currentTop += h + spacing;
            }
            v.layout(currentLeft, currentTop, currentLeft + w, currentTop + h);
            currentLeft += w + spacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int childCount = getChildCount();
        // columnCount must be positive. With 1080 px, three columns and a 39 px gap: (1080 - 78) /
        // 3 = 334 px per child.
        int childWidth = (getMeasuredWidth() - ((columnCount - 1) * spacing)) / columnCount;
        for (int i = 0; i < childCount; i++) {
            View v = getChildAt(i);
            measureChild(v, MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
        if (childCount > 0) {
            // Ceiling division: seven children in three columns give 2, plus 1 for the remainder,
            // so 3 rows.
            int rowCount = childCount / columnCount;
            if (childCount % columnCount != 0){
                rowCount++;
            }
            // The first child's height is used for every row; for 200 px rows, three rows and a 39
            // px gap the height is 600 + 117 - 1 = 716.
            int h = getChildAt(0).getMeasuredHeight() * rowCount;
            if (rowCount > 1){
                h += (spacing * rowCount) - 1;
            }
            int w = getMeasuredWidth();
            int pw = resolveSize(w, widthMeasureSpec);
            int ph = resolveSize(h, heightMeasureSpec);
            setMeasuredDimension(pw, ph);
        }
    }
}
