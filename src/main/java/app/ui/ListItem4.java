/*
 * Contract that every list row type implements; getViewType() returns one of the VIEW_TYPE
 * constants so callers can tell row kinds apart.
 */
package app.ui;

public interface ListItem4 {
  int VIEW_TYPE_TOGGLE = 0;
  int VIEW_TYPE_TEXT = 2;
  int VIEW_TYPE_ICON = 3;
  int VIEW_TYPE_EMPTY = 4;
  int VIEW_TYPE_ICON_ACTION = 5;
  int getIcon();
  String getTitle();
  String getSubtitle();
  void setSubtitle(String subtitle);
  boolean isEnabled();
  void setEnabled(boolean isEnabled);
  Runnable getAction();
  int getViewType();
}
