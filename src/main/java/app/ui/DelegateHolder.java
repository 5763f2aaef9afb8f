package app.ui;

/**
 * The class used to hold the info module item.
 */
public final class DelegateHolder {
    public InfoModuleItemData source;

    /**
     * Wraps an info module item so it can be passed around as a single object.
     */
    public DelegateHolder(InfoModuleItemData source) {
        this.source = source;
    }
}
