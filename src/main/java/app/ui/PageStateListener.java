/*
 * Page contract that exposes four state queries and reacts to show, hide, refresh and select
 * calls.
 */
package app.ui;

public interface PageStateListener {
    boolean isEnabled();

    boolean isEmpty();

    boolean isVisible();

    void onShow();

    void onHide();

    void onRefresh();

    void onSelect();

    String getTitle();
}
