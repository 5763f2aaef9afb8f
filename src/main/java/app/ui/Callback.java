/*
 * A no-argument, no-result hook run through invoke.
 */
package app.ui;

public interface Callback {
    void invoke();
}
