package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;

/**
 * After the code input has shaken, hides the progress and shows the message in a dialog, as long
 * as the fragment is still attached.
 */
final class ShakeAnimListener extends AnimatorListenerAdapter {
    private LoginCodeFragment fragment;
    private String message;

    ShakeAnimListener(LoginCodeFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Progress is hidden even if the fragment is gone. The dialog needs a live activity, so it
        // appears only while getActivity() is non-null.
        fragment.hideProgress();
        if (fragment.getActivity() != null) {
            InfoModuleHolder.showAlertDialog(fragment.getActivity(), "", message, "確認",
                    new DismissListener(), null, null, null);
        }
    }

    /**
     * Static, so the dialog's button holds no reference to the fragment.
     */
    private static final class DismissListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
