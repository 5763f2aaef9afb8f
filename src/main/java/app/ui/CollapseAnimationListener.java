/*
 * Finishes a dropdown collapse. While the animation runs it holds the layout's animating flag. At
 * the end it hides the layout, makes it unclickable, then notifies the optional dismiss callback,
 * followed by the layout's toggle listener.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

final class CollapseAnimationListener implements Animation.AnimationListener
{
    private SearchDropdownLayout target;
    private SearchDropdownLayout.DismissCallback callback;

    CollapseAnimationListener(SearchDropdownLayout target,
                              SearchDropdownLayout.DismissCallback callback)
    {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        // Set here and cleared in onAnimationEnd, so the flag is true only while the collapse
        // plays.
        target.animating = true;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        target.animating = false;
        target.setVisibility(View.GONE);
        target.setClickable(false);
        if (callback != null) {
            callback.onComplete();
        }
        if (target.contentView instanceof Callback) {
            View view = target.contentView;
        }
        if (target.toggleListener != null) {
            target.toggleListener.onHide();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation a)
    {
        //ignore
    }
}
