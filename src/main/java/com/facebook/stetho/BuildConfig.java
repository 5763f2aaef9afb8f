package com.facebook.stetho;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.facebook.stetho";
  
  public static final String BUILD_TYPE = null;
  
  public static final boolean DEBUG = false;
  
  public static final String FLAVOR = "";
  
  public static final int VERSION_CODE = 1;
  
  public static final String VERSION_NAME = "1.0";
  
  private static int mixState = 0;
  
  private static int mixSeed = 1;
  
  private static final byte[] table = { 17, -95, 22, 53, -15, 5, -9, -6, 16, -16 };
  
  private static int offset = 33;
  
  // Builds a string byte by byte, each next value derived from the previous one and a table entry.
  private static String decode(byte length, int start, int seed) {
    int outLength = 7 - length * 2;
    int tableIndex = 3 - start * 2;
    int outIndex = 0;
    int value = seed * 2 + 114;
    byte[] data = table;
    byte[] out = new byte[outLength];
    int previous = 0;
    int delta = 0;
    int pending;
    if (data == null) {
      previous = outLength;
      delta = value;
      int step = mixSeed + 33;
      mixState = step % 128;
      switch (step % 2 != 0 ? 83 : 77) {
        case 77:
          pending = 1;
          break;
        default:
          value = previous + delta + 2;
          pending = 0;
          break;
      }
    } else {
      pending = 0;
    }
    outer: while (true) {
      advance: {
        if (pending == 0) {
          tableIndex++;
          out[outIndex++] = (byte) value;
          if (outIndex == outLength) {
            return new String(out, 0);
          }
          previous = value;
          delta = data[tableIndex];
          int step = mixSeed + 103;
          mixState = step % 128;
          int branch = 0;
          int hasBranch;
          if (step % 2 != 0) {
            branch = 37;
            hasBranch = 1;
          } else {
            hasBranch = 0;
          }
          while (true) {
            if (hasBranch != 0) {
              switch (branch) {
                case 8:
                  pending = 1;
                  continue outer;
                case 37:
                  value = previous + delta + 2;
                  break advance;
                default:
                  hasBranch = 0;
                  continue;
              }
            }
            branch = 8;
            hasBranch = 1;
          }
        }
        value = previous + delta + 2;
      }
      int step = mixState + 47;
      mixSeed = step % 128;
      if (step % 2 == 0) {
        pending = 0;
        continue;
      }
      pending = 0;
    }
  }
}
