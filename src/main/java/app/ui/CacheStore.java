package app.ui;

/**
 * Local store of the crash-reporting settings, handed to the settings loader.
 */
final class CacheStore {

    /**
     * Has no fields, so every instance is interchangeable and creating one costs nothing.
     */
    CacheStore() {
    }
}
