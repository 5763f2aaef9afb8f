/*
 * Holds a mutable enabled flag, false by default, and declares a completion callback with one
 * no-argument method.
 */
package app.ui;

public final class ToggleHolder {

  boolean enabled = false;

  interface ToggleCallback {
    void onComplete();
  }
}
