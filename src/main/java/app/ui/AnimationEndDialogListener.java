/*
 * Shows a confirm-and-cancel alert with the given message when an animation ends, but only while
 * the fragment is still attached. The confirm button gets a DismissDialogListener2 and the cancel
 * button gets no listener.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimationEndDialogListener extends AnimatorListenerAdapter {
	private LoginFragment2 fragment;
	private String message;

	AnimationEndDialogListener(LoginFragment2 fragment, String message) {
		this.fragment = fragment;
		this.message = message;
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		super.onAnimationEnd(animation);
		if (fragment.getActivity() != null) {
			InfoModuleHolder.showAlertDialog(fragment.activity4, "", message, "確認", new
                    DismissDialogListener2(this), "取消", null, null);
		}
	}
}
