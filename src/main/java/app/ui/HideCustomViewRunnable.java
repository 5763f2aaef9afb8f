/*
 * Runnable that asks the outer web view's custom-view callback to hide its custom view, doing
 * nothing when that callback is null.
 */
package app.ui;

final class HideCustomViewRunnable implements Runnable {
    private CustomWebView.CustomViewCallback parent;

    HideCustomViewRunnable(CustomWebView.CustomViewCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (this.parent.outer.customViewCallback != null)
            this.parent.outer.customViewCallback.onHideCustomView();
    }
}
