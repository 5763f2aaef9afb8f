package app.ui;

import android.content.DialogInterface;

/**
 *  Run the pending action and dismiss the dialog
 */
final class DismissAndRunListener
        implements DialogInterface.OnClickListener {

    private LoginFragment2 presenter;

// region Constructor

    DismissAndRunListener(LoginFragment2 presenter) {
        // region Contructor Implementation
        this.presenter = presenter;
        // endregion Contructor Implementation
    }

// endregion Constructor

// region Actions

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // region Actions
        presenter.hideLoading();
        dialog.dismiss();
        // endregion Actions
    }

// endregion Actions

}
