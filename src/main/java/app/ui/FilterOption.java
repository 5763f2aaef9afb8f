package app.ui;

/**
 * One choice in a search sort or filter list.
 */
public interface FilterOption {
    /** Value sent to the server. */
    String getLabel();

    /** Text shown on screen. */
    String getDisplayName();
}
