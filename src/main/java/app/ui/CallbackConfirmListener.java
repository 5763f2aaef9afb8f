/*
 * Dialog button handler that dismisses the dialog and then, when a callback was given, passes it
 * the text currently in the presenter's input field.
 */
package app.ui;

import android.content.DialogInterface;

final class CallbackConfirmListener implements DialogInterface.OnClickListener {
    private StringResultCallback2 callback;
    private LoginFragment2 presenter;

    CallbackConfirmListener(LoginFragment2 stringHolder, StringResultCallback2 stringCallback2) {
        presenter = stringHolder;
        callback = stringCallback2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (callback != null) {
            callback.onResult(presenter.inputView.editText.getText().toString());
        }
    }
}
