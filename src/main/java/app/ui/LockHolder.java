package app.ui;

/**
 * Holds the object a group of tracking tasks synchronize on.
 */
public final class LockHolder {
    /**
     * Package-private so tasks in app.ui share this one lock; final so the lock object never
     * changes.
     */
    final Object monitor = new Object();

    /**
     * Each instance is a separate lock; tasks only exclude each other when they share one holder.
     */
    public LockHolder() {
    }
}
