/*
 * Integer codes 1 to 4 for selection states; values() returns a copy, so callers can't alter the
 * shared array.
 */
package app.ui;

public final class ItemViewTypes {
  public static final int TYPE_SELECT_DISABLED = 1;
  public static final int TYPE_SELECTED = 2;
  public static final int TYPE_NO_COUPON = 3;
  public static final int TYPE_NOT_SELECTED = 4;
  private static final int[] VALUES = new int[]{1, 2, 3, 4};

  public static int[] values() {
    return VALUES.clone();
  }

  protected ItemViewTypes() {

  }
}
