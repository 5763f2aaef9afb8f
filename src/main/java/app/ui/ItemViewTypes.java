package app.ui;

/**
 * Constants for row view types 1 to 4.
 */
public final class ItemViewTypes {
  public static final int TYPE_1 = 1;
  public static final int TYPE_2 = 2;
  public static final int TYPE_3 = 3;
  public static final int TYPE_4 = 4;
  private static final int[] VALUES = new int[]{1, 2, 3, 4};

  /**
   * Returns a copy, so callers cannot change the shared array.
   */
  public static int[] values() {
    return VALUES.clone();
  }

  protected ItemViewTypes() {

  }
}
