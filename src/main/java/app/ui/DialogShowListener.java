/*
 * When the animation ends, shows an alert with the quick-start info message. Its positive button
 * runs DismissClickListener11 and its negative button has no listener.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class DialogShowListener extends AnimatorListenerAdapter {
    private LoginFragment3 owner;

    DialogShowListener(LoginFragment3 owner){
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        InfoModuleHolder.showAlertDialog(owner.activity, "", owner.activity.getString(R.string.login_quickstart_info), "確認", new DismissClickListener11(this), "取消", null, null);
    }
}
