package app.ui;

/**
 * Request methods understood by PinnedHttpClient.openConnection.
 */
final class HttpMethod {
    /**
     * Plain int codes 0 to 3 rather than an enum; they must stay distinct.
     */
    static final int GET = 0;
    static final int POST = 1;
    static final int PUT = 2;
    static final int DELETE = 3;

    private HttpMethod() {
    }
}
