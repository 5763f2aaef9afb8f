/*
 * Holder that wraps a zoomable web view. The constructor turns on JavaScript, cache-first loading
 * and wide-viewport fitting, and sends touches through a gesture detector so that a confirmed
 * single tap becomes a click on the root view. bind does nothing; callers reach the page through
 * the public webView field.
 */
package app.ui;

import android.support.v4.view.ViewCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;

import java.lang.ref.WeakReference;

public class WebViewHolder extends BaseViewHolder2 {
  public ZoomableWebView webView;
  GestureDetector gestureDetector;

  @Override public final void bind(Object item, int position) {

  }

  public WebViewHolder(View root) {
    super(root);
    ViewCompat.setElevation(root, 2);

    webView = (ZoomableWebView) root.findViewById(R.id.player_webview);

    gestureDetector =
        new GestureDetector(root.getContext(), new SingleTapListener(root));

    webView.setOnTouchListener(new TouchForwarder(this));

    webView.getSettings().setJavaScriptEnabled(true);

    webView.getSettings().setLoadsImagesAutomatically(true);
    webView.getSettings().setSupportZoom(false);
    webView.getSettings().setDisplayZoomControls(false);
    webView.getSettings().setBuiltInZoomControls(true);
    // Cached content is used whenever it is present, even if stale, and the network is used only
    // when nothing is cached.
    webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    webView.setWebChromeClient(new WebViewChromeClient(this));
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setUseWideViewPort(true);

    WebViewHelper.configure(webView);
  }

  static final class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * A weak reference, so the listener does not keep the root view alive. Once the reference is
     * cleared, taps do nothing.
     */
    private WeakReference<View> viewRef;

    public SingleTapListener(View v) {
      viewRef = new WeakReference<>(v);
    }

    @Override public final boolean onSingleTapConfirmed(MotionEvent e) {
      if (viewRef != null && viewRef.get() != null) {
        viewRef.get().performClick();
      }
      // Returns true even when the view is gone, so the tap always counts as handled.
      return true;
    }
  }
}
