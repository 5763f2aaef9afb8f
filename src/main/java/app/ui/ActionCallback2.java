/*
 * Callback with a single no-argument execute method and no result.
 */
package app.ui;

public interface ActionCallback2 {

    abstract void execute();
}
