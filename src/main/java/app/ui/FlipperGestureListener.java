/*
 * Fling handler for BannerViewFlipper that picks the slide animations matching the swipe
 * direction, then moves to the next or previous child.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class FlipperGestureListener extends GestureDetector.SimpleOnGestureListener {
    private BannerViewFlipper flipper;

    FlipperGestureListener(BannerViewFlipper flipper) {
        super();
        this.flipper = flipper;
    }


    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A fling must move more than 50 px: from x 300 to 200 goes to the next child, and from
        // 200 to 300 to the previous one; shorter flings change nothing but are still reported as
        // handled.
        if (e1.getX() - e2.getX() > 50) {
            flipper.setInAnimation(flipper.slideInNext);
            flipper.setOutAnimation(flipper.slideOutNext);
            flipper.showNext();
        } else if (e2.getX() - e1.getX() > 50) {
            flipper.setInAnimation(flipper.slideInPrev);
            flipper.setOutAnimation(flipper.slideOutPrev);
            flipper.showPrevious();
        }

        return true;
    }
}
