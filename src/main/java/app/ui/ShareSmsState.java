package app.ui;

/**
 * State of the SMS share option.
 */
public final class ShareSmsState {

    /**
     * Never instantiated; the class only groups its nested state types.
     */
    private ShareSmsState() {
    }

    /**
     * The option carries nothing before it is used.
     */
    public static final class EmptyState {
    }
}
