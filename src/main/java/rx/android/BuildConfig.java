package rx.android;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "rx.android";
  public static final String BUILD_TYPE = null;
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  private static int counter = 0;
  private static int seed = 1;
  private static final byte[] ENCODED_DATA = new byte[] {110, 16, 73, 120, 15, -5, 9, 6, -16, 16};
  private static int baseOffset = 72;

  // Rebuilds a string from ENCODED_DATA; each character is derived from the previous one and the next table byte.
  private static String decode(int lengthSeed, byte valueSeed, byte indexSeed) {
    try {
      int length = 7 - (lengthSeed * 3);
      byte[] data = ENCODED_DATA;
      int index = 4 - (indexSeed * 3);
      int position = 0;
      int value = 114 - (valueSeed * 2);
      byte[] result = new byte[length];
      int last = length - 1;
      int previous = 0;
      int current = 0;
      boolean derive;
      if (data == null) {
        previous = index;
        current = last;
        counter = (seed + 55) % 128;
        derive = true;
      } else {
        derive = false;
      }
      while (true) {
        if (derive) {
          index++;
          value = previous + -current + 2;
          counter = (seed + 3) % 128;
        }
        result[position] = (byte) value;
        if (position == last) {
          break;
        }
        previous = value;
        position++;
        current = data[index];
        derive = true;
      }
      return new String(result, 0);
    } catch (Exception e) {
      throw e;
    }
  }
}
