/*
 * A dialog button handler that only dismisses the dialog it was pressed in. The stored
 * LoginFragment3 is never read.
 */
package app.ui;

import android.content.DialogInterface;

final class DismissClickListener3 implements DialogInterface.OnClickListener {
    private LoginFragment3 owner;

    DismissClickListener3(LoginFragment3 owner){
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
