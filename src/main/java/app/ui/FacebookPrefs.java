/*
 * Opens the "FacebookPersonalData" SharedPreferences file once in the constructor and exposes it
 * through the public prefs field.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class FacebookPrefs
{
    public SharedPreferences prefs;

    public FacebookPrefs(Context paramContext)
    {
        prefs = paramContext.getSharedPreferences("FacebookPersonalData", 0);
    }
}
