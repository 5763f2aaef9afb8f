/*
 * Dialog click handler that starts the intent from ApiLoginService.createMarketIntent. Then, when
 * an editor was given, it stores dontShowAgain as true.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

public final class OpenPageDontShowListener implements DialogInterface.OnClickListener {
    private FragmentActivity activity;
    private SharedPreferences.Editor editor;

    public OpenPageDontShowListener(FragmentActivity activity, SharedPreferences.Editor editor)
    {
        this.activity = activity;
        this.editor = editor;
    }

    public final void onClick(DialogInterface dialog, int whichButton)
    {
        // The activity starts even when the editor is null; only saving the flag depends on the
        // editor.
        activity.startActivity(ApiLoginService.createMarketIntent(activity));
        if (this.editor != null)
        {
            this.editor.putBoolean("dontShowAgain", true);
            this.editor.commit();
        }
    }
}
