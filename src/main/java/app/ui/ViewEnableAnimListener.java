/*
 * Both views are re-enabled only when both are non-null, and if either one is null, neither is
 * changed.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animation listener that re-enables both buttons when the animation ends
 */
final class ViewEnableAnimListener extends AnimatorListenerAdapter {
    private ExpandableMenuState owner;

    ViewEnableAnimListener(ExpandableMenuState owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        if (this.owner.checkBox != null && this.owner.rootView != null) {
            this.owner.checkBox.setEnabled(true);
            this.owner.rootView.setEnabled(true);
        }
    }
}
