/*
 * Parses a string to a constant case-insensitively through findEnumIgnoreCase; null or unmatched
 * input returns s.
 */
package app.ui;

public enum Level2 {
  b,
  s,
  l;

  public static Level2 parse(String paramString)
  {
    if (paramString != null) {
      Level2 localLevel2 = AuthCookieInterceptor.findEnumIgnoreCase(paramString, values());
      if (localLevel2 != null) {
        return localLevel2;
      }
    }
    return s;
  }
}
