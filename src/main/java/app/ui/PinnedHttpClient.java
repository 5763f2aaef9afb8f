/*
 * Builds NetworkRequest objects for four HTTP methods and, for HTTPS URLs once a pinning provider
 * is set, installs an SSL socket factory whose single trust manager checks against the provider's
 * key store. The factory is built lazily, cached, and tried at most once per provider; setting a
 * different provider clears both the cache and the attempt flag. Factory access is synchronized,
 * so concurrent requests share one build.
 */
package app.ui;

import com.crashlytics.android.core.CrashlyticsPinningInfoProvider;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * Creates HTTP requests and, for HTTPS URLs, applies a pinned SSL socket factory
 * once a pinning info provider has been set.
 */
public final class PinnedHttpClient implements RequestFactory
{
    private final ConnectionFactory connectionFactory;

    private SSLSocketFactory sslSocketFactory;

    private PinningInfoSource pinningInfoProvider;

    // Caches whether SSL initialization was attempted, so we can immediately fail afterwards.
    private boolean sslInitAttempted;

    public PinnedHttpClient()
    {
        this(new ConnectionFactory());
    }

    public PinnedHttpClient(final ConnectionFactory connectionFactory)
    {
        this.connectionFactory = connectionFactory;
    }

    @Override
    public final void setPinningInfoProvider(final CrashlyticsPinningInfoProvider pinningInfoProvider)
    {
        // Identity comparison: passing the same provider keeps the cached factory; any other
        // instance, null included, forces a rebuild on the next HTTPS request.
        if (this.pinningInfoProvider != pinningInfoProvider)
        {
            this.pinningInfoProvider = pinningInfoProvider;
            resetSslSocketFactory();
        }
    }

    // Reset the SocketFactory when the provider changes
    private synchronized void resetSslSocketFactory()
    {
        sslInitAttempted = false;
        sslSocketFactory = null;
    }

    @Override
    public final NetworkRequest openConnection(final int method, final String url)
    {
        return openConnectionWithHeaders(method, url, Collections.<String, String>emptyMap());
    }

    @Override
    public final NetworkRequest openConnectionWithHeaders(final int method, final String url, final Map<String, String> headers)
    {
        final NetworkRequest conn;
        // Headers are passed only for POST and GET; DELETE and PUT are built from the URL alone,
        // and any other method code throws.
        switch (method)
        {
            case HttpMethod.DELETE:
                conn = NetworkRequest.delete(url);
                break;
            case HttpMethod.PUT:
                conn = NetworkRequest.put(url);
                break;
            case HttpMethod.POST:
                conn = NetworkRequest.post(url, headers, true);
                break;
            case HttpMethod.GET:
                conn = NetworkRequest.get(url, headers, true);
                break;
            default:
                throw new IllegalArgumentException("Unsupported HTTP method!");
        }

        // Lower-cases with a fixed locale so an upper-case scheme still matches; a null URL is
        // never pinned.
        final boolean isHttps = url != null && url.toLowerCase(Locale.US).startsWith("https");

        if (isHttps && pinningInfoProvider != null)
        {
            final SSLSocketFactory sslSocketFactory = getSslSocketFactory();
            if (sslSocketFactory != null)
            {
                // The connection may not exist yet, so it is created here and the socket factory
                // is set on it before it is returned.
                if (conn.connection == null)
                {
                    conn.connection = conn.createConnection();
                }
                ((HttpsURLConnection) conn.connection).setSSLSocketFactory(sslSocketFactory);
            }
        }

        return conn;
    }

    private synchronized SSLSocketFactory getSslSocketFactory()
    {
        // After a failed attempt the null is returned without retrying until the provider changes.
        if (sslSocketFactory == null && !sslInitAttempted)
        {
            sslSocketFactory = createSslSocketFactory();
        }
        return sslSocketFactory;
    }

    private synchronized SSLSocketFactory createSslSocketFactory()
    {
        sslInitAttempted = true;
        try
        {
            // The provider's key store stream and password feed PinnedKeyStore, and the pinned
            // trust manager is the only one given to the context; any exception along the way
            // yields null.
            final PinningInfoSource pinningInfo = pinningInfoProvider;
            final SSLContext sslContext = SSLContext.getInstance("TLS");

            final PinnedKeyStore keyStore = new PinnedKeyStore(pinningInfo.getKeyStoreStream(), pinningInfo.getKeyStorePassword());

            final TrustManager[] trustManagers = {new PinnedTrustManager(keyStore, pinningInfo)};

            // Null key managers and a null random source leave those parts to the platform
            // defaults, so only server trust checking is customized.
            sslContext.init(null, trustManagers, null);
            return sslContext.getSocketFactory();
        }
        catch (Exception e)
        {
            // Initialization failed; no pinned factory is applied.
        }
        return null;
    }
}
