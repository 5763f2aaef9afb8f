package org.altbeacon.beacon;

public final class BuildConfig {
    public static final String APPLICATION_ID = "org.altbeacon.beacon";
    public static final String BUILD_TYPE = null;
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "2.10-SNAPSHOT";
    private static int sCursor = 0;
    private static int sSeed = 1;
    private static final byte[] sData = {111, -17, -88, -36, 15, -5, 9, 6, -16, 16};
    private static int sKey = 166;

    // Builds a string from a start value, each next byte being the previous one minus an sData entry plus 2.
    private static String decodeString(short seed, short key, short ckey) {
        int i = 0;
        int result = 7 - key * 3;
        byte[] data = sData;
        int p = seed * 4 + 114;
        int key1 = 4 - ckey * 3;
        byte[] r1 = new byte[result];
        int j = result - 1;
        int previous = 0;
        int cipher = 0;
        boolean proceed;
        if (data == null) {
            previous = key1;
            cipher = p;
            proceed = true;
        } else {
            proceed = false;
        }
        while (true) {
            if (proceed) {
                p = previous - cipher + 2;
                key1++;
                int v = sSeed + 119;
                sCursor = v % 128;
            }
            r1[i] = (byte) p;
            if (i == j) {
                try {
                    return new String(r1, 0);
                } catch (Exception e) {
                    throw e;
                }
            }
            i++;
            previous = p;
            cipher = data[key1];
            proceed = true;
        }
    }
}
