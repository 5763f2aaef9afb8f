/*
 * App-wide static configuration created once when the class loads: feature flags, fixed byte
 * arrays, two shared helper instances and a list of module names.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Arrays;

public final class Constants {
    public static final byte[] keyBytes = {48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48, 48};
    /**
     * parseBoolean gives true only for "true" in any letter case, so isStaging is true and the
     * other flags are false.
     */
    public static final boolean isDebug = Boolean.parseBoolean("false");
    public static final boolean isStaging = Boolean.parseBoolean("true");
    public static final boolean isLogEnabled = Boolean.parseBoolean("false");
    public static final boolean isMockEnabled = Boolean.parseBoolean("false");
    public static final boolean isBetaEnabled = Boolean.parseBoolean("false");
    public static final boolean isOfflineMode = Boolean.parseBoolean("false");
    public static final SharedHelper sharedHelper = new SharedHelper();
    public static final EncodedLookupMap cacheHelper = new EncodedLookupMap();
    public static final byte[] saltBytes = {48, 48, 48, 48, 48, 48};
    public static final byte[] prefixBytes = {48, 48, 48, 48, 48, 48, 48, 48};
    /**
     * Raw-typed, mutable ArrayList holding a copy of the three names.
     */
    public static final ArrayList moduleNames = new ArrayList<>(Arrays.asList(new String[]{"InfoModule", "Category", "RetailStore"}));
}
