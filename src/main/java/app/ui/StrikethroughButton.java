/*
 * Button that draws its text struck through while disabled.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class StrikethroughButton extends Button {
    public StrikethroughButton(Context context) {
        super(context);
    }

    public StrikethroughButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrikethroughButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override // android.view.View
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            // 16 is Paint.STRIKE_THRU_TEXT_FLAG and -17 is ~16. Enabling flags 0x91 clears them to
            // 0x81, and disabling 0x81 sets them back to 0x91.
            setPaintFlags(getPaintFlags() & (-17));
            return;
        }
        setPaintFlags(getPaintFlags() | 16);
    }
}
