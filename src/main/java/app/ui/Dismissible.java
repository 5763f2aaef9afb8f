/*
 * Contract for an object that can be told it was dismissed and can report whether it is active.
 */
package app.ui;

public interface Dismissible {
    void onDismiss();
    boolean isActive();
}
