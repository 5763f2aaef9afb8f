/*
 * Callback with one method that takes no arguments and returns nothing, for running an action
 * without passing data.
 */
package app.ui;

public interface VoidCallback {

  void execute();
}
