/*
 * Converts a SettingsRequest into its JSONObject form.
 */
package app.ui;

import org.json.JSONObject;

public abstract interface SettingsJsonParser
{
    public abstract JSONObject toJson(SettingsRequest paramSettingsRequest);
}
