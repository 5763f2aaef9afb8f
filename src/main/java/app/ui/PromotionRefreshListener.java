package app.ui;

/**
 * Promotion Refresh Listener.
 */
public interface PromotionRefreshListener {
    /**
     * Refresh parent tag when update data.
     */
    void refresh();
}
