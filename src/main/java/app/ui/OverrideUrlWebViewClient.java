/*
 * WebViewClient that passes each URL the WebView is about to load to the owning VideoViewHolder's
 * listener. A true result stops the WebView from loading it.
 */
package app.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class OverrideUrlWebViewClient extends WebViewClient {

  private VideoViewHolder owner;

  OverrideUrlWebViewClient(VideoViewHolder owner) {
    this.owner = owner;
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB) @Override public final boolean shouldOverrideUrlLoading(WebView view,
      String url) {
    return owner.listener.onUrlClick(view, url);
  }
}
