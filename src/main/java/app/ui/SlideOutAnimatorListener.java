package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.RelativeLayout;

/**
 * At the end of the slide out, the menu is hidden and the content is pulled down by the menu's
 * height, then both header buttons are re-enabled.
 */
final class SlideOutAnimatorListener extends AnimatorListenerAdapter
{
    private HeaderHelper owner;

    SlideOutAnimatorListener(HeaderHelper owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        // With no menu view, the layout and buttons are left as they are, so the buttons stay in
        // their current state.
        if (this.owner.menuView != null)
        {
            this.owner.menuView.setVisibility(4);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.owner.contentView.getLayoutParams();
            params.bottomMargin = (-this.owner.menuView.getHeight());
            this.owner.contentView.setLayoutParams(params);
            this.owner.firstButton.setEnabled(true);
            this.owner.secondButton.setEnabled(true);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        super.onAnimationStart(animation);
    }
}
