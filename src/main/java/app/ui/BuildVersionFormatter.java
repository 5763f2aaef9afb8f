package app.ui;

/**
 * Turns the build version source (e.g. a version name) into the version string sent with the
 * settings request.
 */
public interface BuildVersionFormatter {
    /**
     * Takes the raw build version source and returns the exact string to send.
     */
    String format(String versionSource);
}
