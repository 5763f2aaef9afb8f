/*
 * String-to-string map whose keys are built at construction by decoding parts of a byte table,
 * each paired with a fixed value. decodeString turns a start value, a length offset and a table
 * position into a short string.
 */
package app.ui;

import java.util.HashMap;

final class EncodedLookupMap extends HashMap<String, String> {
	private static int cursorA = 0;
	private static int cursorB = 1;
	private static final byte[] encodedBytes = { 127, -83, -9, -63, -13, 5, 7,
			-7, 19, 6, -13, 11, 5, -4, -43, 4, 17, 12, -3, 13, -18, -2, 17, 3,
			-7, 43, -28, 17, -11, 15, 13, -37, 16, -13, 14, 16, -11, -21, 4, 4,
			9, -7, 6, 10, 33, -11, 0, 8, 8, -38, 0, 11, 7, 7, -17, 6, 3, 12,
			0, 14, -5, 31, -15, -1, 5, 33, -23, 12 };
	private static int mask = 176;

	EncodedLookupMap() {
		String str = decodeString(encodedBytes[46], encodedBytes[47],
				encodedBytes[40]);
		put(str, "時尚情報");
		put(decodeString((byte) -encodedBytes[37], encodedBytes[43],
				encodedBytes[5]), "Fashion TV");
		put(decodeString(encodedBytes[46], encodedBytes[43],
				(byte) (encodedBytes[43] | 0x10)), "Lookbook");
		put(decodeString(encodedBytes[5], encodedBytes[23],
				(byte) (mask & 0x68)), "exampleshop");
		put(decodeString(encodedBytes[16], encodedBytes[47], encodedBytes[63]),
				"X");
		put(decodeString(encodedBytes[15], encodedBytes[47], encodedBytes[25]),
				"X");
		put(decodeString(encodedBytes[17], encodedBytes[23], encodedBytes[29]),
				"X");
		put(decodeString(encodedBytes[34], encodedBytes[46],
				(byte) (encodedBytes[46] | 0x31)),
				"www.exampleshop.example");
		put(decodeString(encodedBytes[11], encodedBytes[17],
				(byte) (encodedBytes[17] | 0x12)), "");
	}

	// Each character is the previous one minus the next table byte plus 6.
	private static String decodeString(int initialShift, short lengthOffset, short startOffset) {
		int i = 0;
		// The first character is initialShift plus 65, and the length is 15 minus lengthOffset.
		// Because index is incremented before each read, the first table byte read is at
		// startOffset plus 5; e.g. startOffset 10 reads from index 15 onward.
		int shift = initialShift + 65;
		int length = 15 - lengthOffset;
		byte[] data = encodedBytes;
		int index = startOffset + 4;
		byte[] buf = new byte[length];
		while (true) {
			index++;
			// The character is written before the length check, so a length of 1 reads no table
			// byte.
			buf[i++] = (byte) shift;
			if (i == length) {
				break;
			}
			byte stepByte = data[index];
			int mod = cursorB + 37;
			cursorA = mod % 128;
			shift = shift - stepByte + 6;
			int nextMod = cursorB + 87;
			cursorA = nextMod % 128;
		}
		// Each byte becomes one char with a zero high byte through String(byte[], int), and intern
		// returns the canonical instance.
		return new String(buf, 0).intern();
	}
}
