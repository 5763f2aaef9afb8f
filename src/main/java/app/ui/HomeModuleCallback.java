/*
 * Receives the item of a home list row that was clicked.
 */
package app.ui;

public interface HomeModuleCallback {
  void onItemClick(HomeListItem item);
}
