/*
 * Immutable value holder whose constructor copies its seven arguments into fields by position: the
 * first into name, the second into version, the third into buildId, then debuggable, iconUrl,
 * analyticsEnabled and token.
 */
package app.ui;

public final class AppIdentity
{
    public final String buildId;
    public final boolean debuggable;
    public final String iconUrl;
    public final String name;
    public final String token;
    public final String version;
    public final boolean analyticsEnabled;

    public AppIdentity(String crashKey, String buildVersion, String buildVersionSource, boolean debuggable, String buildInstanceIdentifier, boolean inKeyStore, String tenCandy)
    {
        this.name = crashKey;
        this.version = buildVersion;
        this.buildId = buildVersionSource;
        this.debuggable = debuggable;
        this.iconUrl = buildInstanceIdentifier;
        this.analyticsEnabled = inKeyStore;
        this.token = tenCandy;
    }
}
