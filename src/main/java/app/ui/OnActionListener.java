/*
 * Callback receiving an action name, an id and a hasNext flag.
 */
package app.ui;

public interface OnActionListener {
    void onAction(String action, String id, boolean hasNext);
}
