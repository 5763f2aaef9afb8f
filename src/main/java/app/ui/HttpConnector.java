package app.ui;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opening of HTTP connections for the crash report client.
 */
final class HttpConnector {

    private HttpConnector() {
    }

    /** Opens the connection for a URL. */
    interface ConnectionFactory {
        /**
         * Implementations decide how a URL becomes a connection; an IOException goes to the
         * caller.
         */
        HttpURLConnection createConnection(URL url) throws IOException;
    }
}
