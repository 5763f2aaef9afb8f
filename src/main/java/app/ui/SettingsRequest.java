/*
 * Immutable request values assigned by position: deviceId, appId, buildVersion, installId,
 * platform, sdkLevel and locale take the first through seventh constructor arguments, whatever the
 * parameter names say.
 */
package app.ui;

public final class SettingsRequest
{
    public final String deviceId;
    public final String appId;
    public final String buildVersion;
    public final String platform;
    public final String installId;
    public final String locale;
    public final int sdkLevel;

    public SettingsRequest(String appIdentifier, String buildInstanceIdentifier, String installIdentifier, String buildVersionSource, String sdkVersion, int hFacepile, String inKeyStore)
    {
        deviceId = appIdentifier;
        appId = buildInstanceIdentifier;
        buildVersion = installIdentifier;
        installId = buildVersionSource;
        platform = sdkVersion;
        sdkLevel = hFacepile;
        locale = inKeyStore;
    }
}
