package app.ui;

/**
 * State of the e-mail share option.
 */
public final class ShareEmailState {

    /**
     * Never instantiated; the class only groups its nested state types.
     */
    private ShareEmailState() {
    }

    /**
     * The option carries nothing before it is used.
     */
    public static final class DefaultState {
    }
}
