/*
 * Common contract for the text decorator chain: each implementation returns its text, possibly
 * styled, when asked.
 */
package app.ui;

public interface Text {
    CharSequence getText();
}
