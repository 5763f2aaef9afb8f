/*
 * Feeds every touch to the owner's gestureDetector and returns true, so the view's own touch
 * handling never receives the events.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

final class TouchForwarder implements View.OnTouchListener {
    private WebViewHolder owner;

    TouchForwarder(final WebViewHolder owner) {
        this.owner = owner;
    }

    @Override public final boolean onTouch(final View v, final MotionEvent event) {
        this.owner.gestureDetector.onTouchEvent(event);
        return true;
    }
}
