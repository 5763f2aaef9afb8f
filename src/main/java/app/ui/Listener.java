/*
 * A no-argument, no-result hook run through onEvent.
 */
package app.ui;

public interface Listener {
    void onEvent();
}
