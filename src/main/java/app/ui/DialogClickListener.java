package app.ui;

import android.content.DialogInterface;

/**
 * Dialog click listener that keeps a HomeActivity; onClick does nothing.
 */
final class DialogClickListener implements DialogInterface.OnClickListener {

    private HomeActivity context;

    DialogClickListener(HomeActivity context) {
        this.context = context;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
