/*
 * Row model contract: each implementation returns a fixed integer row code.
 */
package app.ui;

public interface ListItem<T> {
    int getType();
}
