package app.ui;

import android.content.DialogInterface;

/**
 *  Dismiss Dialog
 */
final class DismissDialogListener4
        implements DialogInterface.OnClickListener {

    /**
     * Stored but never used; the click only dismisses.
     */
    private LoginFragment2 presenter;

// region Constructor

    DismissDialogListener4(LoginFragment2 presenter) {
        // region Contructor Implementation
        this.presenter = presenter;
        // endregion Contructor Implementation
    }

// endregion Constructor

// region Actions

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only dismisses the dialog; no other action is taken.
        dialog.dismiss();
    }

// endregion Actions

}
