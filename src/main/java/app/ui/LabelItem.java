/*
 * Label row holding text and a caller-given id, always reporting view type 10002 to the adapter.
 */
package app.ui;

public final class LabelItem implements ListItem5 {
  private String label;
  private int viewType;
  private int itemId;

  public LabelItem(String label, int itemId) {
    this.label = label;
    this.itemId = itemId;
    this.viewType = 10002;
  }

  @Override
  public final int getViewType() {
    return viewType;
  }

  @Override
  public final int getItemId() {
    return this.itemId;
  }
}
