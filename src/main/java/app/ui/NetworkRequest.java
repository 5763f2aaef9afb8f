package app.ui;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

/**
 * One HTTP request to a URL: the method, the request headers and whether redirects are followed.
 * The connection is created on demand, so a caller can adjust it (for example set a pinned SSL
 * socket factory) before anything is sent.
 */
public final class NetworkRequest {
    private final String method;
    private final String url;
    private final Map<String, String> headers;
    private final boolean followRedirects;
    /**
     * Package-private and not final: it stays null until getConnection creates it or a caller in
     * the package sets it.
     */
    HttpURLConnection connection;

    private NetworkRequest(String method, String url, Map<String, String> headers, boolean followRedirects) {
        this.method = method;
        this.url = url;
        // A null header map becomes an empty one, so createConnection iterates without a check.
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
        this.followRedirects = followRedirects;
    }

    public static NetworkRequest get(String url, Map<String, String> headers, boolean followRedirects) {
        return new NetworkRequest("GET", url, headers, followRedirects);
    }

    public static NetworkRequest post(String url, Map<String, String> headers, boolean followRedirects) {
        return new NetworkRequest("POST", url, headers, followRedirects);
    }

    /**
     * PUT and DELETE send no headers and always follow redirects.
     */
    public static NetworkRequest put(String url) {
        return new NetworkRequest("PUT", url, null, true);
    }

    public static NetworkRequest delete(String url) {
        return new NetworkRequest("DELETE", url, null, true);
    }

    /**
     * Opens the connection with this request's method and headers. A malformed URL or an I/O
     * failure is thrown as an IllegalStateException.
     */
    final HttpURLConnection createConnection() {
        try {
            // openConnection does not connect yet, so the method and headers can still be set
            // before the first I/O on it.
            HttpURLConnection conn = (HttpURLConnection) new URL(this.url).openConnection();
            conn.setRequestMethod(this.method);
            conn.setInstanceFollowRedirects(this.followRedirects);
            for (Map.Entry<String, String> header : this.headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            return conn;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot open " + this.method + " " + this.url, e);
        }
    }

    /**
     * The connection, created on first use.
     */
    public final HttpURLConnection getConnection() {
        // Later calls return the same connection, so changes made to it before sending are kept.
        if (this.connection == null) {
            this.connection = createConnection();
        }
        return this.connection;
    }
}
