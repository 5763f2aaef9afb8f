/*
 * Logs each OkHttp call through a LineReader and passes it on unchanged. intercept writes the
 * request line, the headers if asked and a text request body, then times chain.proceed. After that
 * it writes the status line, the headers and at most MAX_BODY_LOG bytes of a text response body.
 * The level is read once into a local, so changing the public field during a call does not mix two
 * levels in one call's log.
 */
package app.ui;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Writes each HTTP call to the debug log through a line callback: at BASIC the request line and
 * the response status, at HEADERS also the headers, at BODY also text bodies.
 */
public final class LoggingInterceptor implements Interceptor {

    /**
     * Log levels. 0 is not a level.
     */
    public static final class Level {
        public static final int NONE = 1;
        public static final int BASIC = 2;
        public static final int HEADERS = 3;
        public static final int BODY = 4;
        /** Request lines and status codes only, so no cookie or body reaches the log. */
        public static final int DEFAULT = BASIC;

        private Level() {
        }
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");
    // Longer bodies are cut in the log.
    private static final long MAX_BODY_LOG = 4096;

    private final LineReader lines;
    /**
     * Starts at NONE, so nothing is logged until a caller raises it; any value at or below NONE, 0
     * included, turns logging off.
     */
    public int level = Level.NONE;

    public LoggingInterceptor(LineReader.Callback logger) {
        this.lines = new LineReader(logger);
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        int level = this.level;
        if (level <= Level.NONE) {
            return chain.proceed(request);
        }

        this.lines.read("--> " + request.method() + " " + request.url());
        if (level >= Level.HEADERS) {
            logHeaders(request.headers());
        }
        RequestBody requestBody = request.body();
        // The whole request body is copied into a fresh buffer through writeTo, so the body sent
        // on is left as it was; unlike the response body, it is not cut at MAX_BODY_LOG.
        if (level >= Level.BODY && requestBody != null && isText(requestBody.contentType())) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            this.lines.read(buffer.readString(charsetOf(requestBody.contentType())));
        }

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // The failure is logged and then rethrown, so the caller still gets the same
            // IOException.
            this.lines.read("<-- HTTP FAILED: " + e);
            throw e;
        }
        // Measured from just before proceed until it returns; toMillis truncates, so 2,999,999 ns
        // is logged as 2ms.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        this.lines.read("<-- " + response.code() + " " + response.message() + " "
                + response.request().url() + " (" + tookMs + "ms)");
        if (level >= Level.HEADERS) {
            logHeaders(response.headers());
        }
        ResponseBody body = response.body();
        if (level >= Level.BODY && body != null && isText(body.contentType())) {
            BufferedSource source = body.source();
            // request buffers at least 4096 bytes, or fewer if the body ends first; reading from a
            // clone of the buffer leaves the body unread for the caller, and a 10,000-byte JSON
            // body logs its first 4096 bytes.
            source.request(MAX_BODY_LOG);
            Buffer copy = source.buffer().clone();
            long size = Math.min(copy.size(), MAX_BODY_LOG);
            this.lines.read(copy.readString(size, charsetOf(body.contentType())));
        }
        return response;
    }

    private void logHeaders(Headers headers) {
        for (int i = 0, count = headers.size(); i < count; i++) {
            this.lines.read(headers.name(i) + ": " + headers.value(i));
        }
    }

    private static boolean isText(MediaType type) {
        return type != null && ("text".equals(type.type()) || type.subtype().contains("json")
                || type.subtype().contains("xml") || type.subtype().contains("x-www-form-urlencoded"));
    }

    /**
     * Uses the type's charset parameter if it has one and UTF-8 otherwise, including when the type
     * is null.
     */
    private static Charset charsetOf(MediaType type) {
        Charset charset = type == null ? null : type.charset(UTF8);
        return charset == null ? UTF8 : charset;
    }
}
