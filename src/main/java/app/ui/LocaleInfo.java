package app.ui;

/**
 * Region of the shop, from the region key in KeyValueLookup (also called RegionType by callers).
 * Region A uses the tw home template; every other region falls back to Other.
 */
public enum LocaleInfo {
    A,
    Other;

    public static LocaleInfo of(String name) {
        LocaleInfo region = AuthCookieInterceptor.findEnumIgnoreCase(name, values());
        return region != null ? region : Other;
    }
}
