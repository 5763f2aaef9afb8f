package android.support.v7.recyclerview;

public final class BuildConfig {
  public static final String APPLICATION_ID = "android.support.v7.recyclerview";
  
  public static final String BUILD_TYPE = null;
  
  public static final boolean DEBUG = false;
  
  public static final String FLAVOR = "";
  
  public static final int VERSION_CODE = -1;
  
  public static final String VERSION_NAME = "";
  
  private static int mixState = 0;
  
  private static int mixSeed = 1;
  
  private static final byte[] table = { 89, 102, -88, -62, 15, -5, 9, 6, -16, 16 };
  
  private static int offset = 156;
  
  // Builds a string byte by byte, each next value derived from the previous one and a table entry.
  private static String decode(short length, short start, byte seed) {
    int outLength = 7 - length * 4;
    int tableIndex = start + 4;
    int outIndex;
    byte[] data;
    int value;
    byte[] out;
    try {
      outIndex = 0;
      data = table;
      value = seed * 2 + 114;
      out = new byte[outLength];
    } catch (Exception e) {
      throw e;
    }
    int previous = 0;
    int delta = 0;
    int pending;
    if (data == null) {
      previous = value;
      delta = outLength;
      pending = 1;
    } else {
      pending = 0;
    }
    outer: while (true) {
      emit: {
        if (pending != 0) {
          value = previous - delta + 2;
          int step = mixSeed + 55;
          mixState = step % 128;
          int branch = 0;
          int hasBranch;
          if (step % 2 != 0) {
            branch = 53;
            hasBranch = 1;
          } else {
            hasBranch = 0;
          }
          while (true) {
            if (hasBranch != 0) {
              switch (branch) {
                case 31:
                  pending = 0;
                  continue outer;
                case 53:
                  {
                    int slot = outIndex;
                    outIndex++;
                    out[slot] = (byte) value;
                    tableIndex++;
                    if (outIndex == outLength) {
                      break;
                    }
                    break emit;
                  }
                default:
                  hasBranch = 0;
                  continue;
              }
              break;
            }
            branch = 31;
            hasBranch = 1;
          }
        } else {
          int slot = outIndex;
          outIndex++;
          out[slot] = (byte) value;
          tableIndex++;
          if (outIndex != outLength) {
            break emit;
          }
        }
        return new String(out, 0);
      }
      previous = value;
      delta = data[tableIndex];
      int step = mixState + 109;
      mixSeed = step % 128;
      if (step % 2 == 0) {
        pending = 1;
        continue;
      }
      pending = 1;
    }
  }
}
