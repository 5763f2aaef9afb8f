package app.ui;

/**
 * A holder backed with simple variable.
 *
 */
public final class ValueHolder<T> extends ValueCache<T> {
    /**
     * Kept in a plain field, so the value lasts only as long as this object.
     */
    private T value;

    /**
     * Create a new instance.
     */
    public ValueHolder() {
        this(null);
    }

    private ValueHolder(ValueCache<T> fallback) {
        super(null);
    }

    @Override protected final T getValue() {
        return value;
    }

    @Override protected final void setValue(T value) {
        this.value = value;
    }
}
