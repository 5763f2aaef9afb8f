package app.ui;

import android.content.DialogInterface;

/**
 * Dialog button click listener that only dismisses the dialog
 */
final class DismissClickListener2 implements DialogInterface.OnClickListener
{
    /**
     * LoginFragment3
     */
    @SuppressWarnings("unused")
    private LoginFragment3 owner;

    /**
     * Constructor
     *
     * @param owner LoginFragment3
     */
    DismissClickListener2(LoginFragment3 owner)
    {
        this.owner = owner;
    }

    @Override public final void onClick(DialogInterface dialog, int which)
    {
        // Only closes the dialog; the owner is kept but never used.
        dialog.dismiss();
    }
}
