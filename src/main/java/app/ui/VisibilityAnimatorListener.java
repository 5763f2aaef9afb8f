/*
 * Makes the owning fragment's content view visible as soon as the animation starts, so it shows
 * during the animation rather than after it.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class VisibilityAnimatorListener extends AnimatorListenerAdapter {

    private ClickListenerA owner;

    VisibilityAnimatorListener(ClickListenerA owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        owner.fragment.contentView.setVisibility(View.VISIBLE);
    }
}
