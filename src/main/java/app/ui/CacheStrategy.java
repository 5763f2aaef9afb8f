/*
 * Cache modes passed to CachedSettingsSource.getSettings; SettingsController.loadSkipCache passes
 * SKIP_CACHE_LOOKUP.
 */
package app.ui;

public enum CacheStrategy
{
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION
}
