/*
 * Produces two strings from the static byte table with decodeBytes and interns each, so repeated
 * calls return the same instance. In decodeBytes, the length is 20 − size·8, the first char is 116
 * − start·19, and each following char is the previous one minus data[pos] minus 6, with pos
 * starting at offset·11 + 4 and advancing by one per char.
 */
package app.ui;

public final class ObfuscatedStrings {
    private static int decodeState = 0;
    private static int decodeIndex = 1;
    private static final byte[] encodedBytes = {21, 60, -21, 54, -9, 67, -17, 2, -66, 6, -14, 53, -59, -18, -4, -21, -6, -9, 8, -19, -10, 7, 0, -8, 49, -17, 2, -54, -21, -6, 60, -59, -18, -4};
    private static int seed = 55;

    public static final String decodeFirst() {
        byte size = (byte)(seed & 1);
        byte offset = encodedBytes[22];
        byte start = offset;
        return ObfuscatedStrings.decodeBytes(size, (short)offset, start).intern();
    }

    public static final String decodeSecond() {
        // size comes from the table, and offset and start both take the value one above it.
        byte size = encodedBytes[22];
        byte offset = (byte)(size + 1);
        return ObfuscatedStrings.decodeBytes(size, (short)offset, offset).intern();
    }

    private static String decodeBytes(short size, short offset, byte start) {
        byte[] data = encodedBytes;
        int len = 20 - size * 8;
        int pos = offset * 11 + 4;
        int ch = 116 - start * 19;
        int i = -1;
        byte[] buf = new byte[len];
        int n = len - 1;
        while (true) {
            buf[++i] = (byte)ch;
            if (i == n) {
                return new String(buf, 0);
            }
            byte b2 = data[pos];
            // Writes to decodeIndex have no effect on the returned text.
            decodeIndex = (decodeState + 93) % 128;
            ++pos;
            ch = ch - b2 - 6;
            decodeIndex = (decodeState + 63) % 128;
        }
    }
}
