/*
 * Dialog click handler that stores dontShowAgain as true through the given editor. A null editor
 * makes the click do nothing.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class DontShowAgainListener implements DialogInterface.OnClickListener {
    private SharedPreferences.Editor editor;

    public DontShowAgainListener(SharedPreferences.Editor editor)
    {
        this.editor = editor;
    }

    public final void onClick(DialogInterface dialog, int whichButton)
    {
        if (this.editor != null)
        {
            this.editor.putBoolean("dontShowAgain", true);
            // commit writes synchronously, so the flag is saved before onClick returns.
            this.editor.commit();
        }
    }
}
