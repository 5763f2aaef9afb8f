package app.ui;

import android.content.DialogInterface;

/**
 * Dialog click listener that keeps a ProfileSource; onClick does nothing.
 */
final class DialogClickListener implements DialogInterface.OnClickListener {

    private ProfileSource context;

    DialogClickListener(ProfileSource context) {
        this.context = context;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
