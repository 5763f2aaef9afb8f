package app.ui;

/**
 * A cached value with an optional fallback cache behind it. Subclasses decide where the value is
 * kept.
 */
public abstract class ValueCache<T> {

    /** Whether the brand identity (branding) feature is on; shown in the debug info. */
    public static boolean brandIdentity = false;

    protected final ValueCache<T> fallback;

    public ValueCache(ValueCache<T> fallback) {
        this.fallback = fallback;
    }

    protected abstract T getValue();

    protected abstract void setValue(T value);
}
