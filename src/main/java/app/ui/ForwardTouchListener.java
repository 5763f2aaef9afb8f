/*
 * Passes every touch to the summary fragment's gesture detector and returns false, so the view's
 * own touch handling still runs.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

final class ForwardTouchListener implements View.OnTouchListener {
    private ShopSummaryFragment summaryFragment;

    ForwardTouchListener(ShopSummaryFragment fragment) {
        this.summaryFragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        summaryFragment.gestureDetector.onTouchEvent(event);
        return false;
    }


}
