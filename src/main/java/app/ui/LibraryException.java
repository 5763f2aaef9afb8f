/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package app.ui;

public final class LibraryException extends RuntimeException {
    public LibraryException(String message) {
        super(message);
    }
}
