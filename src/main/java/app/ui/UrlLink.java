package app.ui;

/**
 * A link to open outside the app.
 */
public final class UrlLink {
    /**
     * Kept exactly as given; nothing here checks or parses it.
     */
    public final String url;

    public UrlLink(String url) {
        this.url = url;
    }
}
