package app.ui;

/**
 * Sort orders of the hot list of a shop category; the name is sent to the API.
 */
public enum OrderType {
    /**
     * The constant name is sent as is, so renaming it changes the request.
     */
    CURATOR
}
