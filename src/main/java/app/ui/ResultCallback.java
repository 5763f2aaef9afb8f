/*
 * Callback with no arguments and no result, invoked through onResult.
 */
package app.ui;

public interface ResultCallback {
    void onResult();
}
