package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide tracking configuration values, such as "shouldLog", "disableLogs" and
 * "AppsFlyerKey". A key that was never set reads as null.
 */
public final class AppConfig2 {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final AppConfig2 instance = new AppConfig2();

    /**
     * The configuration values. configValues is the same map under the name the tracking code
     * uses.
     */
    public final Map<String, Object> properties = new HashMap<>();
    /**
     * This is an alias, not a copy, so a put through either name shows in both.
     */
    public final Map<String, Object> configValues = properties;

    private AppConfig2() {
    }

    public static AppConfig2 getInstance() {
        return instance;
    }
}
