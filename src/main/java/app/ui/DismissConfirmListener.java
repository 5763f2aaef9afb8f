package app.ui;

import android.content.DialogInterface;

/**
 * Dismisses the dialog and shows a new LoginFragment2
 */
final class DismissConfirmListener implements DialogInterface.OnClickListener
{
    /**
     * LoginFragment3
     */
    private LoginFragment3 owner;

    /**
     * Constructor
     *
     * @param owner LoginFragment3
     */
    DismissConfirmListener(LoginFragment3 owner)
    {
        this.owner = owner;
    }

    @Override public final void onClick(DialogInterface dialog, int which)
    {
        // Dismisses first, then hands the owner a fresh LoginFragment2.
        dialog.dismiss();
        LoginFragment2 fragment2 = LoginFragment2.newInstance();
        owner.pushFragment(fragment2);
    }
}
