/*
 * Callback contract for a view that is shown and later updated with two boolean flags.
 */
package app.ui;

public interface ViewStateListener {
    void onShow();

    void onUpdate(boolean flag, boolean secondFlag);
}
