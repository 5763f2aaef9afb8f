/*
 * Single-method contract for any object that can report an integer count.
 */
package app.ui;

public interface CountProvider {
    int getCount();
}
