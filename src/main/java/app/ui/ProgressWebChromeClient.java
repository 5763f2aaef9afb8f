/*
 * Fullscreen-capable chrome client for a video holder; its progress callback is overridden to do
 * nothing, so page-load progress is ignored.
 */
package app.ui;

import android.webkit.WebView;

final class ProgressWebChromeClient extends FullscreenChromeClient
{
    private VideoViewHolder owner;

    ProgressWebChromeClient(VideoViewHolder holder, FullscreenHost fullscreenHost)
    {
        super(fullscreenHost);
        this.owner = holder;
    }

    /**
     * 不處理進度變化。
     */
    public final void onProgressChanged(WebView webView, int progress)
    {
    }
}
