package app.ui;

import java.util.logging.Logger;

/**
 * Logging and error checks for socket I/O.
 */
final class IoUtils {
    static final Logger logger = Logger.getLogger(IoUtils.class.getName());

    private IoUtils() {
    }

    /**
     * Some Android versions throw an AssertionError from getsockname when a socket is closed;
     * that one can be ignored.
     */
    static boolean isIgnorableError(AssertionError e) {
        // Both a cause and this exact message are needed; any other AssertionError returns false.
        return e.getCause() != null && e.getMessage() != null
                && e.getMessage().contains("getsockname failed");
    }
}
