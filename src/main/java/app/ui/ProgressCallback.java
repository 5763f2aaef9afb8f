/*
 * Two-call contract for showing and hiding a progress indicator.
 */
package app.ui;

public interface ProgressCallback {
    void onShow();

    void onHide();
}
