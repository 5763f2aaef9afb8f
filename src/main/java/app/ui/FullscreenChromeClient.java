/*
 * WebChromeClient that tells an optional listener when a page enters fullscreen by showing a
 * FrameLayout custom view, such as fullscreen video. The orientation overload forwards to the
 * plain one, ignoring the orientation. Hiding the custom view does nothing.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

public class FullscreenChromeClient extends WebChromeClient implements MediaPlayer.OnErrorListener {
    public FullscreenListener listener;
    private boolean hasCustomView;
    private FullscreenHost host;

    public FullscreenChromeClient() {
    }

    public FullscreenChromeClient(final FullscreenHost host) {
        this.host = host;
        hasCustomView = false;
    }

    @Override
    public void onShowCustomView(final View view, final CustomViewCallback callback) {
        // Views that are not FrameLayout, or a missing listener, leave the call with no effect.
        if (view instanceof FrameLayout) {
            if (this.listener!= null) {
                this.listener.onFullscreenChanged(true);
            }
        }
    }

    @Override
    public void onShowCustomView(final View view, final int requestedOrientation, final CustomViewCallback callback) {
        this.onShowCustomView(view, callback);
    }

    @Override
    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
        // Returning false marks the error unhandled, so MediaPlayer goes on to call its completion
        // listener.
        return false;
    }

    @Override
    public void onHideCustomView() {

    }

    public interface FullscreenListener {
        void onFullscreenChanged(final boolean p0);
    }
}
