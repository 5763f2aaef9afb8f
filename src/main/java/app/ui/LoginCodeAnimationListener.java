/*
 * When an animation on LoginCodeFragment ends, shows an alert on the fragment's activity with the
 * stored message, an empty title, a confirm button that just closes it and a cancel button with no
 * listener.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class LoginCodeAnimationListener extends AnimatorListenerAdapter
{
    private LoginCodeFragment owner;
    private String message;

    LoginCodeAnimationListener(LoginCodeFragment owner, String message)
    {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);

        InfoModuleHolder.showAlertDialog(this.owner.activity4, "", this.message, "確認", new DismissClickListener5(this),
                "取消", null, null);
    }
}
