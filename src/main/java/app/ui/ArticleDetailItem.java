/*
 * Holds one article's detail data and exposes its title, date, image and introduction by
 * delegating to that model, with a fixed count of 2. It also has a static factory that builds an
 * OkHttp client in a set order. An optional host-rewrite interceptor comes first, then an optional
 * hostname verifier, then a socket factory built from the platform's default trust store when
 * appConfig3.sslEnabled is false. The caller's network and application interceptors follow, and a
 * logging interceptor is added last.
 */
package app.ui;

import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetailData;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class ArticleDetailItem implements CountProvider
{
    /**
     * Stays null after the no-argument constructor until it is assigned; every getter dereferences
     * it, so it must be set before they are called.
     */
    public InfoModuleArticleDetailData articleData;

    public ArticleDetailItem()
    {
    }

    /**
     * Application interceptors run in the order they are added, so the host rewrite runs first,
     * the caller's interceptors next and logging last, which lets the log show the rewritten URL.
     * Either list may be null or empty.
     */
    public static OkHttpClient buildHttpClient(final AppConfig3 appConfig3, final List<Interceptor> interceptors, final List<Interceptor> networkInterceptors)
    {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Setting "shop.server" (a base URL) sends every host of the app to that server: the
        // stand-in of stubs/server.
        final HttpUrl shopServer = HttpUrl.parse(System.getProperty("shop.server", ""));
        // parse returns null for anything that is not a well-formed http or https URL, and then no
        // rewrite is added. Otherwise only scheme, host and port are replaced, so a request for
        // /a?b=1 keeps that path and query on the new host.
        if (shopServer != null)
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder()
                    .scheme(shopServer.scheme()).host(shopServer.host()).port(shopServer.port()).build()).build()));
        if (appConfig3.overrideHostNameVerify)
            builder.hostnameVerifier(new AllowAllHostnameVerifier());
        try
        {
            if (!appConfig3.sslEnabled)
            {
                // Initialising with a null KeyStore makes the factory load the platform's default
                // trusted certificates.
                final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                final SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, trustManagers, new SecureRandom());
                final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                if (sslSocketFactory == null)
                {
                    throw new NullPointerException("sslSocketFactory == null");
                }
                // The socket factory and its trust manager have to be set as a matching pair. If
                // the trust manager can't be found, setup fails here instead of producing a
                // mismatched pair.
                X509TrustManager trustManager = null;
                for (TrustManager candidate : trustManagers)
                {
                    if (candidate instanceof X509TrustManager)
                    {
                        trustManager = (X509TrustManager) candidate;
                        break;
                    }
                }
                if (trustManager == null)
                {
                    throw new IllegalStateException("Unable to extract the trust manager, sslSocketFactory is "
                            + sslSocketFactory.getClass());
                }

                // Also sets the certificate chain cleaner built from the trust manager.
                builder.sslSocketFactory(sslSocketFactory, trustManager);
            }
        } catch (KeyManagementException e)
        {
            // Each of these failures is only printed; the builder keeps OkHttp's default socket
            // factory and the client is still built.
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e2)
        {
            e2.printStackTrace();
        } catch (KeyStoreException e3)
        {
            e3.printStackTrace();
        }

        if (networkInterceptors != null && networkInterceptors.size() > 0)
        {
            for(Interceptor interceptor: networkInterceptors)
            {
                builder.addNetworkInterceptor(interceptor);
            }
        }

        if (interceptors != null && interceptors.size() > 0)
        {
            for(Interceptor interceptor: interceptors)
            {
                builder.addInterceptor(interceptor);
            }
        }

        LoggingInterceptor loggingInterceptor = new LoggingInterceptor(new LogListener(ShopApplication.getInstance()));
        int level = LoggingInterceptor.Level.DEFAULT;
        // A level of 0 is rejected with a NullPointerException before any level is applied to the
        // interceptor.
        if (level == 0)
        {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        loggingInterceptor.level = level;

        builder.addInterceptor(loggingInterceptor);

        return builder.build();
    }

    public ArticleDetailItem(InfoModuleArticleDetailData articleData) {
        this.articleData = articleData;
    }
    public String getTitle()
    {
        return this.articleData.getTitle();
    }

    public String getPublishedDate()
    {
        return this.articleData.getPublishedDate();
    }

    public String getImageUrl()
    {
        return this.articleData.getImageUrl();
    }

    public String getIntroduction()
    {
        return this.articleData.getIntroduction();
    }

    @Override
    public int getCount()
    {
        // Fixed at 2, whatever the article data holds.
        return 2;
    }
}
