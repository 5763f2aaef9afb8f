package android.support.v7.cardview;

public final class BuildConfig {
  public static final String APPLICATION_ID = "android.support.v7.cardview";
  
  public static final String BUILD_TYPE = null;
  
  public static final boolean DEBUG = false;
  
  public static final String FLAVOR = "";
  
  public static final int VERSION_CODE = -1;
  
  public static final String VERSION_NAME = "";
  
  private static int mixState = 0;
  
  private static int mixSeed = 1;
  
  private static final byte[] table = { 52, -112, 127, -36, 15, -5, 9, 6, -16, 16 };
  
  private static int offset = 43;
  
  // Builds a string byte by byte, each next value derived from the previous one and a table entry.
  private static String decode(short start, int length, int seed) {
    int outIndex = 0;
    int tableIndex = start * 2 + 4;
    byte[] data = table;
    int outLength = length * 4 + 7;
    int value = 114 - seed * 3;
    byte[] out = new byte[outLength];
    int previous = 0;
    int delta = 0;
    int pending;
    if (data == null) {
      previous = outLength;
      delta = tableIndex;
      int step = mixSeed + 43;
      mixState = step % 128;
      switch (step % 2 != 0 ? 1 : 0) {
        case 0:
          pending = 1;
          break;
        default:
          value = previous - delta + 2;
          tableIndex++;
          pending = 0;
          break;
      }
    } else {
      pending = 0;
    }
    outer: while (true) {
      if (pending != 0) {
        value = previous - delta + 2;
        tableIndex++;
        pending = 0;
        continue;
      }
      out[outIndex++] = (byte) value;
      if (outIndex == outLength) {
        return new String(out, 0);
      }
      previous = value;
      delta = data[tableIndex];
      int step = mixSeed + 41;
      mixState = step % 128;
      int branch = 0;
      int hasBranch;
      if (step % 2 != 0) {
        branch = 44;
        hasBranch = 1;
      } else {
        hasBranch = 0;
      }
      while (true) {
        if (hasBranch != 0) {
          switch (branch) {
            case 44:
              value = previous - delta + 2;
              tableIndex++;
              pending = 0;
              continue outer;
            case 57:
              pending = 1;
              continue outer;
            default:
              hasBranch = 0;
              continue;
          }
        }
        branch = 57;
        hasBranch = 1;
      }
    }
  }
}
