/*
 * Connection factory that opens an HttpURLConnection directly from the URL. Only http and https
 * URLs work, because any other connection type fails the cast.
 */
package app.ui;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

final class UrlConnectionFactory implements HttpConnector.ConnectionFactory {
    UrlConnectionFactory() { }

    @Override
    public final HttpURLConnection createConnection(URL url) throws IOException {
        return (HttpURLConnection) url.openConnection();
    }
}
