/*
 * Answers presence and value queries against the shared map Constants.cacheHelper, building each
 * key at call time from the static byte table through decodeKey. Each hasXKey tests containsKey
 * for one key; each getter fetches a key, returns an empty string when the value is null, and
 * casts anything else to String, so a non-String value throws ClassCastException. Several pairs
 * pass identical decodeKey arguments and so share a key: hasFirstKey with getFirstValue,
 * hasSecondKey with getSecondValue, hasThirdKey with getThirdValue, hasSixthKey with
 * getSixthValue, hasNinthKey with getNinthValue, hasTwelfthKey with getThirteenthValue, and
 * hasFourteenthKey with getFifteenthValue.
 */
package app.ui;

import java.util.Map;

public final class KeyValueLookup {
    private static final byte[] encodedBytes = {73, 92, -63, -12, -33, 14, 4, -17, 13, -4, 3, 25, -16, -15, 27, -15, 16, -17, 1, 3, -11, 15, 2, 5, 10, -45, 2, -1, 47, -36, -11, 22, -11, -47, 0, 13, 8, -7, 9, -22, -6, 13, -1, -11, 39, -32, 13, -15, 11, 9, -41, 12, -17, 10, -25, 0, 0, 5, -11, 2, 6, 29, -15, -4, 4, -17, 7, 1, -8, 12, -15, -33, 14, 4, -17, 13, -4, 3, 35, -22, -6, 13, -1, -11, -24, 14, -15, 0, 31, -16, 5, -1, 4, -42, -4, 7, 3, 3, -21, 2, -1, 8, -4, 10, -9, 27, -19, -5, 1, 29, -27, 8};
    /**
     * Private and never reassigned, so keys built from `seed & 369` are the same on every call.
     */
    private static int seed = 207;
    private static int flag = 1;

    public static final boolean hasFirstKey() {
        String key = KeyValueLookup.decodeKey((byte)encodedBytes[22], (byte)(encodedBytes[28] + 1), (byte)encodedBytes[34]);
        return Constants.cacheHelper.containsKey(key);
    }

    public static final boolean hasFourthKey() {
        String key = KeyValueLookup.decodeKey((byte)encodedBytes[6], (byte)81, (byte)(-(byte)encodedBytes[7]));
        return Constants.cacheHelper.containsKey(key);
    }

    public static final boolean hasSecondKey() {
        // Same three arguments as getSecondValue, so the two look up the same entry.
        String key = KeyValueLookup.decodeKey((byte)encodedBytes[6], (byte)(seed & 369), (byte)encodedBytes[34]);
        return Constants.cacheHelper.containsKey(key);
    }

    public static final boolean hasThirdKey() {
        String key = KeyValueLookup.decodeKey((byte)encodedBytes[22], (byte)(-encodedBytes[4]), (byte)(-encodedBytes[98]));
        return Constants.cacheHelper.containsKey(key);
    }

    public static final String getFirstValue() {
        Map map = Constants.cacheHelper;
        String key = KeyValueLookup.decodeKey((byte)encodedBytes[22], (byte)(encodedBytes[28] + 1), (byte)encodedBytes[34]);
        Object value = map.get(key);
        if (value != null) {
            return (String)value;
        }
        return "";
    }

    public static final boolean hasFifthKey() {
        Map map = Constants.cacheHelper;
        byte b = (byte)encodedBytes[60];
        byte b2 = (byte)encodedBytes[5];
        String key = KeyValueLookup.decodeKey(b, b2, (byte)(b2 + 4));
        return map.containsKey(key);
    }

    /**
     * The catch rethrows the same exception, so any failure in decoding or lookup reaches the
     * caller unchanged.
     */
    public static final String getSecondValue() {
        try {
            Map map = Constants.cacheHelper;
            byte b = (byte)encodedBytes[6];
            String key = KeyValueLookup.decodeKey(b, (byte)(seed & 369), (byte)encodedBytes[34]);
            Object value = map.get(key);
            if (value != null) {
                return (String)value;
            }
            return "";
        }
        catch (Exception e) {
            throw e;
        }
    }

    public static final String getSixthValue() {
        Map map = Constants.cacheHelper;
        byte b = (byte)encodedBytes[38];
        byte b2 = (byte)44;
        String key = KeyValueLookup.decodeKey(b, b2, (byte)encodedBytes[23]);
        Object value = map.get(key);
        if (value != null) {
            return (String)value;
        }
        return "";
    }

    public static final boolean hasSixthKey() {
        Map map = Constants.cacheHelper;
        byte b = (byte)encodedBytes[38];
        byte b2 = (byte)44;
        byte b3 = (byte)encodedBytes[23];
        String key = KeyValueLookup.decodeKey(b, b2, b3);
        return map.containsKey(key);
    }

    public static final String getThirdValue() {
        Map map = Constants.cacheHelper;
        byte b = (byte)encodedBytes[22];
        byte b2 = (byte)(-encodedBytes[4]);
        String key = KeyValueLookup.decodeKey(b, b2, (byte)(-encodedBytes[98]));
        Object value = map.get(key);
        if (value != null) {
            return (String)value;
        }
        return "";
    }

    public static final boolean hasSeventhKey() {
        try {
            Map map = Constants.cacheHelper;
            byte b = (byte)encodedBytes[6];
            byte b2 = (byte)encodedBytes[60];
            String key = KeyValueLookup.decodeKey(b, b2, (byte)encodedBytes[6]);
            return map.containsKey(key);
        }
        catch (Exception e) {
            throw e;
        }
    }

    public static final boolean hasTenthKey() {
        try {
            Map map = Constants.cacheHelper;
            String key = KeyValueLookup.decodeKey((byte)encodedBytes[48], (byte)94, (byte)encodedBytes[48]);
            return map.containsKey(key);
        }
        catch (Exception e) {
            throw e;
        }
    }

    public static final boolean hasEighthKey() {
        Map map = Constants.cacheHelper;
        String key = KeyValueLookup.decodeKey((byte)encodedBytes[34], (byte)encodedBytes[61], (byte)encodedBytes[48]);
        return map.containsKey(key);
    }

    /**
     * Always returns false.
     */
    public static final boolean isDisabled() {
        return false;
    }

    public static final boolean hasNinthKey() {
        Map map = Constants.cacheHelper;
        String key = KeyValueLookup.decodeKey((byte)encodedBytes[48], (byte)encodedBytes[14], (byte)encodedBytes[48]);
        return map.containsKey(key);
    }

    public static final String getNinthValue() {
        Map map = Constants.cacheHelper;
        String key = KeyValueLookup.decodeKey((byte)encodedBytes[48], (byte)encodedBytes[14], (byte)encodedBytes[48]);
        Object value = map.get(key);
        if (value != null) {
            return (String)value;
        }
        return "";
    }

    public static final boolean hasEleventhKey() {
        Map map = Constants.cacheHelper;
        byte b = (byte)encodedBytes[38];
        byte b2 = (byte)(b | 50);
        String key = KeyValueLookup.decodeKey(b, b2, (byte)encodedBytes[51]);
        return map.containsKey(key);
    }

    public static final boolean hasTwelfthKey() {
        Map map = Constants.cacheHelper;
        String key = KeyValueLookup.decodeKey((byte)encodedBytes[51], (byte)encodedBytes[34], (byte)encodedBytes[5]);
        return map.containsKey(key);
    }

    /**
     * Builds a key the same way, but passes it to LocaleInfo.of instead of looking it up in the
     * map.
     */
    public static final LocaleInfo getRegionForKey() {
        byte b = (byte)encodedBytes[34];
        byte b2 = (byte)(b | 75);
        byte b3 = (byte)(encodedBytes[28] - 1);
        String key = KeyValueLookup.decodeKey(b, b2, b3);
        return LocaleInfo.of(key);
    }

    public static final String getThirteenthValue() {
        Map map = Constants.cacheHelper;
        String key = KeyValueLookup.decodeKey((byte)encodedBytes[51], (byte)encodedBytes[34], (byte)encodedBytes[5]);
        Object value = map.get(key);
        if (value != null) {
            return (String)value;
        }
        return "";
    }

    public static final String getFifteenthValue() {
        try {
            Map map = Constants.cacheHelper;
            byte b = (byte)encodedBytes[60];
            String key = KeyValueLookup.decodeKey(b, (byte)encodedBytes[0], (byte)encodedBytes[34]);
            Object value = map.get(key);
            if (value == null) return "";
            return (String)value;
        }
        catch (Exception e) {
            throw e;
        }
    }

    public static final boolean hasFourteenthKey() {
        try {
            Map map = Constants.cacheHelper;
            byte b = (byte)encodedBytes[60];
            byte b2 = (byte)encodedBytes[0];
            byte b3 = (byte)encodedBytes[34];
            String key = KeyValueLookup.decodeKey(b, b2, b3);
            return map.containsKey(key);
        }
        catch (Exception e) {
            throw e;
        }
    }

    // Builds a lookup key from the encoded byte table.
    private static String decodeKey(byte op, byte shift, byte base) {
        // The key is op + 3 bytes long. The first byte is base + 65, and each later byte is the
        // previous value minus env[pos] plus 2, where pos is incremented before each read, so the
        // first table entry read is at index 98 − shift. For op 0 the result is base+65, then that
        // minus env[98−shift] plus 2, then that minus env[99−shift] plus 2.
        int pos = 97 - shift;
        int index = 0;
        int ch = base + 65;
        int n = op + 3;
        byte[] env = encodedBytes;
        // op must be at least −2: a length of zero makes the first store throw, and a negative
        // length throws NegativeArraySizeException. The indices read, from 98 − shift onward, must
        // also lie within the table.
        byte[] out = new byte[n];
        int end = n - 1;
        while (true) {
            out[index] = (byte)ch;
            if (index == end) break;
            ++pos;
            ++index;
            ch = ch - env[pos] + 2;
        }
        // With a high byte of 0, this constructor maps each byte to a char from 0 to 255.
        // Interning returns one shared instance per distinct key.
        return new String(out, 0).intern();
    }
}
