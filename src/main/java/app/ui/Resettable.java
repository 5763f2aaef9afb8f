/*
 * Contract for objects that restore their own state when reset is called.
 */
package app.ui;

public interface Resettable {
    void reset();
}
