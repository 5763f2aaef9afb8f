/*
 * One-shot layout listener that decides whether BannerViewFlipper should flip, once it has
 * children.
 */
package app.ui;

import android.view.View;

final class FlipperLayoutListener implements View.OnLayoutChangeListener {
    private BannerViewFlipper flipper;

    FlipperLayoutListener(BannerViewFlipper flipper) {
        this.flipper = flipper;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The listener removes itself only after seeing children: one child stops flipping, while
        // two or more start it, still subject to setIsAutoFlippable.
        if (flipper.getChildCount() == 0) {
            // no children yet, keep listening for the next layout pass
        } else if (flipper.getChildCount() == 1) {
            flipper.stopFlipping();
            flipper.removeOnLayoutChangeListener(this);
        } else {
            flipper.startFlipping();
            flipper.removeOnLayoutChangeListener(this);
        }
    }
}
