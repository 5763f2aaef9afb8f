/*
 * WebView subclass whose overrides only call the WebView versions. It therefore behaves like a
 * plain WebView, and zoomIn and zoomOut return WebView's own result.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ZoomableWebView extends WebView {
    public ZoomableWebView(Context context) {
        super(context);
    }

    /**
     * The attribute-set constructors let the view be inflated from layout XML; the one-argument
     * form is for creation in code.
     */
    public ZoomableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean zoomIn() {
        return super.zoomIn();
    }

    @Override
    public boolean zoomOut() {
        return super.zoomOut();
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
}
