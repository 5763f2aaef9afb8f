/*
 * Keeps the phone verification dialog's code input in upper case by rewriting its text after each
 * edit.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class UppercaseTextWatcher2 implements TextWatcher
{
    private BaseDialogFragment.PhoneVerifyDialog dialog;

    UppercaseTextWatcher2(BaseDialogFragment.PhoneVerifyDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void afterTextChanged(Editable text)
    {
        // Rewrites only when the text is not already upper case. This check ends the chain of
        // calls that setText can start when this watcher is on the same field. After rewriting,
        // the cursor is moved to the end.
        if (!text.toString().toUpperCase().equals(text.toString()))
        {
            this.dialog.codeInput.setText(text.toString().toUpperCase());
            this.dialog.codeInput.setSelection(text.length());
        }
    }
}
