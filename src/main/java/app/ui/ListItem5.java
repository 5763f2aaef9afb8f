/*
 * Contract for list rows: a view type for choosing a layout, and an id.
 */
package app.ui;

public interface ListItem5 {
  int getViewType();
  int getItemId();
}
