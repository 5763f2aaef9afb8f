/*
 * Ties a TimeoutWatchdog to one Socket, supplying the exception reported on timeout and the close
 * step run for the socket.
 */
package app.ui;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

final class SocketTimeout extends TimeoutWatchdog {
    private Socket socket;

    SocketTimeout(Socket socket) {
        super();
        this.socket = socket;
    }

    @Override
    protected final InterruptedIOException newTimeoutException(IOException cause) {
        // Reports a SocketTimeoutException with the message "timeout", chaining the cause only
        // when one is given.
        InterruptedIOException exception = new SocketTimeoutException("timeout");
        if (cause != null) {
            exception.initCause(cause);
        }

        return exception;
    }

    @Override
    protected final void closeSocket() {
        try {
            this.socket.close();
        } catch (Exception e) {
            IoUtils.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        } catch (AssertionError e) {
            // An AssertionError is logged like other close failures only when
            // IoUtils.isIgnorableError accepts it; any other AssertionError is rethrown.
            if (!IoUtils.isIgnorableError(e)) {
                throw e;
            }

            IoUtils.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        }

    }
}
