package app.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Web view that plays an embedded video; it can take the player full screen.
 */
public class VideoWebView extends CustomWebView implements FullscreenHost {

    public VideoWebView(Context context) {
        super(context);
    }

    public VideoWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
