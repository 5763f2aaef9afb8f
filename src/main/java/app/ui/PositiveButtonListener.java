package app.ui;

import android.content.DialogInterface;

/**
 * Positive button of the dialog shown after the verify code field shakes: closes the dialog so the
 * code can be typed again.
 */
final class PositiveButtonListener implements DialogInterface.OnClickListener {
    private AnimationEndListener owner;

    PositiveButtonListener(AnimationEndListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
