/*
 * Animation listener that finishes hiding an expandable panel. When the animation ends, it makes
 * the panel invisible, moves the content's bottom margin by the panel height and re-enables the
 * check box and the root view.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

final class SlideOutAnimatorListener extends AnimatorListenerAdapter
{
    private ExpandableMenuState owner;

    SlideOutAnimatorListener(ExpandableMenuState owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        // With no panel, nothing changes, and the check box and root view keep whatever enabled
        // state they had.
        if (this.owner.panel != null)
        {
            this.owner.panel.setVisibility(View.INVISIBLE);
            // The content must sit in a RelativeLayout for this cast. The margin becomes minus the
            // panel height, e.g. a 120 px panel gives -120.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.owner.content.getLayoutParams();
            params.bottomMargin = (-this.owner.panel.getHeight());
            this.owner.content.setLayoutParams(params);
            this.owner.checkBox.setEnabled(true);
            this.owner.rootView.setEnabled(true);
        }
    }

    @Override
    public final void onAnimationStart(Animator animation)
    {
        super.onAnimationStart(animation);
    }
}
