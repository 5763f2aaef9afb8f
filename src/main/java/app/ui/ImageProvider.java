package app.ui;

/**
 * Anything that can supply the URL of its picture, ready to load.
 */
public interface ImageProvider {
    /**
     * Callers load the returned URL as given, adding no scheme or host.
     */
    String getImageUrl();
}
