/*
 * Holds the app's logging calls, each guarded by a string flag read from AppConfig2's singleton
 * properties. The flag is parsed with Boolean.valueOf, and a missing property counts as false. For
 * example, "true" in any letter case enables the flag, while "yes" or "1" leave it false. The four
 * level methods check "shouldLog". logUnlessDisabled checks "disableLogs" instead, so its branch
 * runs when that flag is true.
 */
package app.ui;

/**
 * Logging entry points gated by the "shouldLog" and "disableLogs" configuration properties.
 */
public final class AppLog {

    static {
        // Reads the tracker's tag and version constants into locals when the class is first
        // initialized.
        String tag = AppsFlyerTracker.LOG_TAG;
        String version = AppsFlyerTracker.VERSION;
    }


    public static void logDebug(final String msg) {
        final String property = (String) AppConfig2.getInstance().properties.get("shouldLog");
        final boolean shouldLog = property == null ? false : Boolean.valueOf(property);
        if (shouldLog) {

        }
    }

    public static void logInfo(final String msg) {
        final String property = (String) AppConfig2.getInstance().properties.get("shouldLog");
        final boolean shouldLog = property == null ? false : Boolean.valueOf(property);
        if (shouldLog) {

        }
    }

    public static void logError(final String msg, final Throwable tr) {
        final String property = (String) AppConfig2.getInstance().properties.get("shouldLog");
        final boolean shouldLog = property == null ? false : Boolean.valueOf(property);
        if (shouldLog) {

        }
    }

    public static void logWarning(final String msg) {
        final String property = (String) AppConfig2.getInstance().properties.get("shouldLog");
        final boolean shouldLog = property == null ? false : Boolean.valueOf(property);
        if (shouldLog) {

        }
    }

    /**
     * Checks the "disableLogs" property.
     * @param msg
     */
    public static void logUnlessDisabled(final String msg) {
        final String property = (String) AppConfig2.getInstance().properties.get("disableLogs");
        final boolean isDisabled = property == null ? false : Boolean.valueOf(property);
        if (isDisabled) {

        }
    }

    /**
     * Private constructor, so only the static methods are ever used.
     */
    private AppLog() {
    }
}
