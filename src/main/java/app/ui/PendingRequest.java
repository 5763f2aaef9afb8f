/*
 * Mutable holder for a URL, a boolean flag and two WebViewFragment values, all public and left at
 * defaults until assigned.
 */
package app.ui;

public final class PendingRequest {
    public WebViewFragment.ForgetPwdState handler;

    public WebViewFragment.MarkedUrl listener;

    public String url;

    public boolean flag;
}
