/*
 * EditText that draws a fixed prefix, taken from its tag, in front of the typed text. On the first
 * measure it widens the left padding by the prefix's pixel width so typed text starts after the
 * prefix, and onDraw paints the prefix in the space this frees up. The tag must be a non-null
 * String before the first measure and draw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class PrefixEditText extends AppCompatEditText {
    // x position of the prefix taken from the tag; -1 until the first measure
    private float tagWidth = -1;

    public PrefixEditText(Context context) {
        super(context);
    }

    public PrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrefixEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs only once, so later changes to the tag or text size do not update the padding.
        if (tagWidth == -1) {
            String mPrefix = (String) getTag();
            float[] widths = new float[mPrefix.length()];
            getPaint().getTextWidths(mPrefix, widths);
            float textWidth = 0;
            for (float w : widths) {
                textWidth += w;
            }
            // Example: a compound left padding of 16 px and prefix glyph widths of 10 and 12 px
            // give a new left padding of 38 px; the prefix is then drawn at x = 16.
            tagWidth = getCompoundPaddingLeft();
            setPadding((int) (tagWidth + textWidth), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String mPrefix = (String) getTag();
        canvas.drawText(mPrefix, tagWidth, getLineBounds(0, null), getPaint());
    }
}
