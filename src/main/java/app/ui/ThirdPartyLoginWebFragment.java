/*
 * Web view fragment for third-party login: it swaps in OAuthUrlWebViewClient, which watches for
 * the ThirdpartyOAuthSuccess path. When that URL's fragment carries an access_token pair, the
 * token becomes the AccountManager API key, the host activity finishes and a sticky
 * ThirdPartyLoginEvent is posted. check reports whether the web view currently shows that success
 * path.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.torlanix.login.models.ThirdPartyLoginEvent;

public class ThirdPartyLoginWebFragment extends WebViewFragment implements ConditionChecker
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final UrlWebViewClient createWebViewClient()
    {
        return new OAuthUrlWebViewClient();
    }

    @Override
    public final boolean check()
    {
        return webView != null && webView.getUrl() != null && webView.getUrl().contains("/v2/Login/ThirdpartyOAuthSuccess");
    }

    /**
     * check for Third party login data
     */
    final class OAuthUrlWebViewClient extends UrlWebViewClient
    {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            if (url.contains("/v2/Login/ThirdpartyOAuthSuccess"))
            {
                // 取得API Key同時登入成功
                Uri uri = Uri.parse(url);
                String fragment = uri.getFragment();
                if (fragment != null)
                {
                    // For example the fragment "access_token=abc&state=x" splits into two pairs,
                    // and the first yields the token abc.
                    String[] parameters = fragment.split("&");
                    if (parameters.length > 0){
                        String token = "";
                        for (String s : parameters) {
                            // Only the first pair containing access_token is used; if it does not
                            // split into exactly two parts the token stays empty.
                            if (s.contains("access_token")) {
                                String[] k = s.split("=");
                                if (k.length == 2) {
                                    token = k[1];
                                }
                                break;
                            }
                        }
                        // An empty token means no login happened, so the page just keeps loading.
                        if (!token.isEmpty())
                        {
                            AccountManager.getInstance().apiKey = token;
                            getActivity().finish();
                            // Sticky so a subscriber that registers after the activity finishes
                            // still receives it.
                            EventBus.getDefault().postSticky(new ThirdPartyLoginEvent());
                        }
                    }
                }
            }
            // The URL is always passed on to the parent client, whether login succeeded or not.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
