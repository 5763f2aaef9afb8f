/*
 * Dialog click handler that sets the stored launchCount back to 0 and commits it synchronously. A
 * null editor makes the click do nothing.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class ResetLaunchCountListener implements DialogInterface.OnClickListener {
    private SharedPreferences.Editor editor;

    public ResetLaunchCountListener(SharedPreferences.Editor editor)
    {
        this.editor = editor;
    }

    public final void onClick(DialogInterface dialog, int whichButton)
    {
        if (this.editor != null)
        {
            this.editor.putLong("launchCount", 0L);
            this.editor.commit();
        }
    }
}
