/*
 * Chrome client for WebViewHolder's web view; pages' requests for focus are handled with an empty
 * override.
 */
package app.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebViewChromeClient extends WebChromeClient {
  private WebViewHolder host;

  WebViewChromeClient(WebViewHolder host) {
    this.host = host;
  }

  @Override public final void onRequestFocus(WebView view) {

  }
}
