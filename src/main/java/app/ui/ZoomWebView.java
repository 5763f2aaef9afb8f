/*
 * Makes a WebView that also feeds each touch to a pinch detector and a gesture detector without
 * changing the WebView's own touch result. Scrolls, double taps and pinches post empty messages
 * with codes 1 and 0 to the handler given in setMyHandler, which must be set before any scroll or
 * gesture because it is used without a null check. An optional GestureCallback hears about double
 * taps and the end of a pinch.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.webkit.WebView;

public class ZoomWebView extends WebView {

    private GestureDetector gestureDetector;
    /**
     * Field initializers run after the superclass constructor returns, so getContext() is already
     * available here in all three constructors.
     */
    private final ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(getContext(), new GestureHandler());
    private GestureCallback gestureListener;
    private WebViewActivity.ToolbarHandler messageHandler;

    public ZoomWebView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(getContext(), new GestureHandler());
    }

    public ZoomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(getContext(), new GestureHandler());
    }

    public ZoomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(getContext(), new GestureHandler());
    }

    public void setMyHandler(WebViewActivity.ToolbarHandler handler) {
        this.messageHandler = handler;
        // Sends code 0 as soon as the handler is set.
        handler.sendEmptyMessage(0);
    }

    public void setOnGestureListener(GestureCallback listener) {
        gestureListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detectors see each event first, but the WebView's own handling decides the return
        // value.
        final GestureDetector gestureDetector = this.gestureDetector;
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Each scroll change sends code 1 followed by code 0, in that order.
        this.messageHandler.sendEmptyMessage(1);
        this.messageHandler.sendEmptyMessage(0);
        computeVerticalScrollOffset();
    }

    final class GestureHandler extends GestureDetector.SimpleOnGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

        private GestureHandler() {
            super();
        }

        @Override
        public final boolean onDoubleTapEvent(MotionEvent e) {
            // Android calls this for each event inside a double tap, down, move and up, so the
            // messages and the callback can fire several times per double tap.
            messageHandler.sendEmptyMessage(1);
            messageHandler.sendEmptyMessage(0);

            if (gestureListener != null) {
                gestureListener.onDoubleTap();
            }

            return super.onDoubleTapEvent(e);
        }

        @Override
        public final boolean onScale(ScaleGestureDetector detector) {
            messageHandler.sendEmptyMessage(1);

            if (gestureListener != null) {
                GestureCallback callback = gestureListener;
            }

            // Returning true tells the detector the scale change was consumed.
            return true;
        }

        @Override
        public final boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true lets the detector continue tracking this pinch; returning false would
            // end it.
            messageHandler.sendEmptyMessage(1);

            if (gestureListener != null) {
                GestureCallback callback = gestureListener;
            }

            return true;
        }

        @Override
        public final void onScaleEnd(ScaleGestureDetector detector) {
            // Code 0 marks the end of a pinch, matching the code 1 sent while it began and
            // continued.
            messageHandler.sendEmptyMessage(0);

            if (gestureListener != null) {
                gestureListener.onScaleEnded();
            }
        }
    }

    /**
     * Implemented by whoever passes it to setOnGestureListener; both methods are called on the UI
     * thread from touch handling.
     */
    public interface GestureCallback {
        void onDoubleTap();
        void onScaleEnded();
    }
}
