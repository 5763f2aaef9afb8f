package app.ui;

/**
 * State of the link share option.
 */
public final class ShareLinkState {

    /**
     * Never instantiated; the class only groups its nested state types.
     */
    private ShareLinkState() {
    }

    /**
     * The option carries nothing before it is used.
     */
    public static final class EmptyState {
    }
}
