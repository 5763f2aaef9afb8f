/*
 * Tracks the show animation of the dropdown overlay: the animating flag it raises makes toggle and
 * dismiss ignore calls until the animation ends.
 */
package app.ui;

import android.view.animation.Animation;

final class DropdownAnimationListener implements Animation.AnimationListener {
    private SearchDropdownLayout owner;

    DropdownAnimationListener(SearchDropdownLayout layout) {
        this.owner = layout;
    }

    @Override
    public final void onAnimationStart(Animation anim) {
        // The toggle listener is optional, so onShow fires only when one is set, and it fires
        // before the flag is raised.
        if (this.owner.toggleListener != null) {
            this.owner.toggleListener.onShow();
        }
        this.owner.animating = true;
    }

    @Override
    public final void onAnimationEnd(Animation anim) {
        this.owner.animating = false;
        if (this.owner.toggleListener != null) {
            SearchDropdownLayout.ToggleListener listener = this.owner.toggleListener;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation anim) {
    }
}
