/*
 * Supplies Settings, either straight from the cache or through a lookup governed by a
 * CacheStrategy.
 */
package app.ui;

public abstract interface CachedSettingsSource
{
    public abstract Settings getCachedSettings();

    public abstract Settings getSettings(CacheStrategy paramCacheStrategy);
}
