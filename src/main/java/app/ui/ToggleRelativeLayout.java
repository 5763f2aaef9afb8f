/*
 * RelativeLayout carrying a public isHandle flag, true until setIsHandle changes it; it has only
 * the XML-inflation constructor.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ToggleRelativeLayout extends RelativeLayout {

    public boolean isHandle = true;

    public void setIsHandle(boolean h){
        isHandle = h;
    }

    public ToggleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
