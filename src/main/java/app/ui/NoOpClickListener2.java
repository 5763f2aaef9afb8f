/*
 * Dialog click listener whose onClick ignores the dialog and the button pressed.
 */
package app.ui;

import android.content.DialogInterface;

public final class NoOpClickListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // no op
    }
}
