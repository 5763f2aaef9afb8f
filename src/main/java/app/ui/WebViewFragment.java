/*
 * Hosts a WebView that shows either a URL or an HTML string taken from the fragment arguments, and
 * hands link clicks to UrlAction handlers. onCreate reads the arguments and onCreateView
 * configures the WebView. The first onResume then performs the single initial load, guarded by
 * firstLoad, which is saved and restored across recreation. UrlWebViewClient checks each
 * navigation URL in a fixed priority order and lets the chosen handler act in place of the
 * WebView. CustomViewChromeClient swaps the WebView for a full-screen custom view and sets the
 * action-bar title from the page URL or the fragment's title.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.crashlytics.android.Crashlytics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewFragment extends RxBaseFragment implements Dismissible, ResultCallback {
    /**
     * True from the end of view inflation in onCreateView until onDestroyView, so it tells whether
     * the fragment's view currently exists.
     */
    protected boolean viewCreated;

    /**
     * Records whether a URL contains a marker substring and, if so, the URL with every occurrence
     * of that marker removed. For a null URL, or one without the marker, containsMarker stays
     * false and strippedUrl stays empty.
     */
    public static final class MarkedUrl {
        /**
         * value after stripped marker.
         */
        public String strippedUrl = "";
        /**
         * whether url contains marker.
         */
        public boolean containsMarker = false;

        public MarkedUrl(final String url, final String marker) {
            if (url != null && url.indexOf(marker) >= 0) {
                containsMarker = true;
                // String.replace removes all occurrences, so url "a/MKb?MK" with marker "MK" gives
                // "a/b?".
                strippedUrl = url.replace(marker, "");
            }
        }
    }

    /**
     * Shared by onPageFinished, which sets the flag after a forgot-password page loads, and
     * shouldOverrideUrlLoading, which reads it. Nothing in this code clears it again for the life
     * of the client.
     */
    public static final class ForgetPwdState {
        public boolean forgetPwd = false;
    }

    /**
     * Holds the full-screen custom view while one is shown; it stays GONE otherwise.
     */
    private FrameLayout contentContainer;
    /**
     * Non-null exactly while a custom view from the page is displayed; used to refuse a second one
     * and to tear it down in onStop.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Compared against clicked URLs in shouldOverrideUrlLoading; while it is blank, the
     * FragmentUrlHandler branch cannot be chosen.
     */
    protected String referrerUrl;
    /**
     * When non-null, replaces the page's own title in onReceivedTitle, except for the URLs that
     * get fixed shopping-mall titles.
     */
    protected String title;
    private String htmlData;
    protected WebView webView;
    /**
     * Ensures the initial load happens on only one onResume; it is persisted so a recreated
     * fragment shows restored history instead of reloading.
     */
    private boolean firstLoad = true;
    /**
     * Selects between loading url and htmlData. The url argument is read after the html one, so
     * supplying both loads the URL.
     */
    private boolean loadAsUrl = true;
    protected String url = GsonHolder.getAppHomeUrl();
    /**
     * Copied into request.flag; only while true does shouldOverrideUrlLoading try the navigator
     * route and ref-URL checks.
     */
    protected boolean showHeader = true;
    protected boolean loadHomeBtn = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Reset the isDisplayHeader cookie on both hosts.
        CookieHelper.setCookie(GsonHolder.getAppUrl(), "isDisplayHeader","false", ObfuscatedStrings.decodeSecond(), "/");
        CookieHelper.setCookie(GsonHolder.getWebsiteUrl(), "isDisplayHeader","false", ObfuscatedStrings.decodeFirst(), "/");


        // Without arguments the fragment keeps the home URL from the field initializer and loads
        // it as a URL.
        if (getArguments() != null) {
            if (getArguments().containsKey("com.torlanix.extra.html")) {
                htmlData = getArguments().getString("com.torlanix.extra.html");
                loadAsUrl = false;
            }
            if (getArguments().containsKey("com.torlanix.extra.url")) {
                this.url = getArguments().getString("com.torlanix.extra.url");
                loadAsUrl = true;
                // Leaves a breadcrumb with the package name and target URL in the crash reporter's
                // log, so a later crash report shows which page was opened.
                Crashlytics.log("WebView Log , Packagename:" + this.getActivity().getPackageName() +
                                ",Url:" + this.url
                );
            }
            if (getArguments().containsKey("com.torlanix.extra.loadHomeBtn")) {
                loadHomeBtn = getArguments().getBoolean("com.torlanix.extra.loadHomeBtn");
            }
        }
    }

    @Override
    @SuppressLint({ "SetJavaScriptEnabled", "HandlerLeak" })
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_webview, container, false);
        this.contentContainer = (FrameLayout)v.findViewById(R.id.content_container);
        // The WebView is configured here rather than in onCreate because it only exists once the
        // layout is inflated.
        this.webView = (WebView)v.findViewById(R.id.webview);
        viewCreated = true;
        this.webView.requestFocus(View.FOCUS_DOWN);
        this.webView.getSettings().setSupportZoom(false);
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        // setMixedContentMode exists only from API 21. Compatibility mode lets HTTPS pages load
        // some HTTP subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Exposes a JsBridge to page scripts as the global object named Android; this relies on
        // JavaScript having been enabled above.
        this.webView.addJavascriptInterface(new JsBridge(this.webView), "Android");
        // Goes through the overridable factory so a subclass can supply its own UrlWebViewClient.
        this.webView.setWebViewClient(this.createWebViewClient());
        this.webView.setWebChromeClient(new CustomViewChromeClient());
        WebViewHelper.setup(this.webView);
        return v;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only firstLoad is restored here; the WebView history is restored separately in
        // onViewStateRestored.
        if (savedInstanceState != null) {
            this.firstLoad = savedInstanceState.getBoolean("com.torlanix.saveinstance.isfirstload");
        }
    }

    @Override
    public void onResume() {
        // The WebView resumes before super.onResume, so its timers and scripts run again before
        // the initial load below.
        this.webView.onResume();
        super.onResume();
        // Cleared before loading so later resumes, such as returning from another activity, do not
        // reload the page.
        if (this.firstLoad) {
            this.firstLoad = false;
            if (this.loadAsUrl) {
                // Internal URLs and ordinary external URLs load the same way; the literal "http:/"
                // is never loaded in either branch.
                if (TabSelectionListener.isInternalUrl(this.url)) {
                    if (!"http:/".equals(this.url)) {
                        this.webView.loadUrl(this.url);
                    }
                } else if (this.url.startsWith("http://line")) {
                    TextHolder textHolder = new TextHolder(url);
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(textHolder.text)));
                    getActivity().finish();
                } else {
                    if (!"http:/".equals(this.url)) {
                        this.webView.loadUrl(this.url);
                    }
                }
            } else {
                // The HTML is loaded with a null base URL and history URL, so it does not belong
                // to any site's origin.
                this.webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB) @Override
    public void onPause() {
        super.onPause();

        this.webView.onPause();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the back/forward list into the same bundle that carries firstLoad. After
        // recreation, onResume sees firstLoad false and shows this restored history instead of
        // loading again.
        this.webView.saveState(outState);

        if (outState != null) {
            outState.putBoolean("com.torlanix.saveinstance.isfirstload", this.firstLoad);
        }
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after onActivityCreated and before onResume, so history is in place before the
        // firstLoad check.
        this.webView.restoreState(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Leaving the screen ends any full-screen custom view. The page is notified through the
        // callback, and the container is hidden so the WebView is visible again on return.
        if (this.customView != null) {
            if (this.customViewCallback != null) {
                this.customViewCallback.onCustomViewHidden();
            }
            this.contentContainer.removeView(this.customView);
            this.contentContainer.setVisibility(View.GONE);
            this.webView.setVisibility(View.VISIBLE);
            this.customView = null;
        }
    }

    @Override
    public void onDestroyView() {
        viewCreated = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The WebView outlives onDestroyView and is destroyed only here. It is then nulled, which
        // is why isActive, onDismiss and onResult check it for null.
        if (this.webView != null) {
            this.webView.getSettings().setBuiltInZoomControls(true);
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }

        super.onDestroy();
    }

    /**
     * Shows the page title in the action bar, while the fragment is attached.
     */
    final void setTitle(String title) {
        // Title callbacks can arrive after the fragment is detached; isAdded skips them then.
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(title, activity);
        }
    }

    public UrlWebViewClient createWebViewClient() {
        return new UrlWebViewClient();
    }

    @Override
    public final boolean isActive() {
        // Reports the fragment as active only while the WebView has back history, so a back press
        // can step back within the page instead of closing the screen.
        return (this.webView != null && webView.canGoBack());
    }

    @Override
    public final void onDismiss() {
        if (this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
        }
    }

    @Override
    public final void onResult() {
        if (this.webView != null) {
            // Reloads the current page when a result arrives, so the page reflects changes made
            // elsewhere.
            this.webView.reload();
        }
    }

    final class CustomViewChromeClient extends WebChromeClient {
        private WebViewFragment fragment;

        private CustomViewChromeClient() {
            // Holds the enclosing fragment so its views, custom-view fields and title can be
            // reached.
            this.fragment = WebViewFragment.this;
        }

        @Override
        public final void onProgressChanged(final WebView view, final int newProgress) {
            // Loading progress is not displayed.
        }

        @Override
        public final void onReceivedTitle(final WebView view, String title) {
            // The title is chosen by the current URL. One fixed group of hosts gets the
            // non-e-payment title, two host paths get the e-payment title, and everything else
            // gets the fragment title if set, else the page's own title.
            String text = view.getUrl();
            if ((text != null && (text.toLowerCase().contains("mfme.map.com")
                                  || text.toLowerCase().contains("fmetest2.map.com.tw")
                                  || text.toLowerCase().contains("ecmfme.map.com.tw")))
                ) {
                title = this.fragment.getString(R.string.shopping_mall_non_e_payment);
                this.fragment.setTitle(title);
                return;
            }

            boolean isPegaFrontEndUrl = false;
            if (text != null) {
                String pegaFrontEndBasePath = Uri.parse(text).getSchemeSpecificPart().toLowerCase();
                isPegaFrontEndUrl = pegaFrontEndBasePath.contains("emap.shopping7.com.tw/emap") || pegaFrontEndBasePath.contains("emap.pcsc.com.tw/mobilemap");
            }
            if (isPegaFrontEndUrl) {
                title = this.fragment.getString(R.string.shopping_mall_e_payment);
                this.fragment.setTitle(title);
                return;
            }

            this.fragment.setTitle(fragment.title != null ? fragment.title : title);
        }

        @Override
        public final void onShowCustomView(final View view, final CustomViewCallback callback) {
            // Only one custom view is allowed at a time; a second request is refused at once by
            // reporting it hidden through its own callback.
            if (((WebViewFragment)this.fragment).customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            // The view is added and remembered before the WebView is hidden, then the container is
            // shown and raised above its siblings.
            this.fragment.contentContainer.addView(view);
            ((WebViewFragment)this.fragment).customView = view;
            ((WebViewFragment)this.fragment).customViewCallback = callback;
            this.fragment.webView.setVisibility(View.GONE);
            this.fragment.contentContainer.setVisibility(View.VISIBLE);
            this.fragment.contentContainer.bringToFront();
        }

        @Override
        public final void onHideCustomView() {
            super.onHideCustomView();
            // Guarding on customView lets this run safely even when no custom view is attached;
            // the WebView is made visible again either way.
            if (((WebViewFragment)this.fragment).customView != null) {
                ((WebViewFragment)this.fragment).customView.setVisibility(View.GONE);
                this.fragment.contentContainer.removeView(((WebViewFragment)this.fragment).customView);
                ((WebViewFragment)this.fragment).customView = null;
            }
            this.fragment.contentContainer.setVisibility(View.GONE);
            this.fragment.webView.setVisibility(View.VISIBLE);
            if (((WebViewFragment)this.fragment).customViewCallback != null) {
                ((WebViewFragment)this.fragment).customViewCallback.onCustomViewHidden();
            }
        }
    }

    public class UrlWebViewClient extends WebViewClient {
        private WebViewFragment fragment;
        /**
         * Each client has its own ForgetPwdState, so the flag does not carry over to a client
         * created later.
         */
        private ForgetPwdState state;

        public UrlWebViewClient() {
            this.fragment = WebViewFragment.this;
            this.state = new ForgetPwdState();
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            // Sends an analytics screen view for internal URLs whose path matches one of these,
            // compared case-insensitively and first match first. The shop introduce page counts
            // only when its query parameter t equals "2".
            if (TabSelectionListener.isInternalUrl(url)) {
                if (url.toLowerCase().contains("/V2/TradesOrder/TradesOrderList".toLowerCase())) {
                    AnalyticsTracker.setScreenName2(this.fragment.getString(R.string.history_order_list_file_path));
                    AnalyticsTracker.sendScreenView();
                } else if (url.toLowerCase().contains("/V2/TradesOrder/TradesOrderDetail".toLowerCase())) {
                    AnalyticsTracker.setScreenName2(this.fragment.getString(R.string.history_order_detail_file_path));
                    AnalyticsTracker.sendScreenView();
                } else if (url.toLowerCase().contains("/V2/CancelGoodsRequest/list".toLowerCase())) {
                    AnalyticsTracker.setScreenName2(this.fragment.getString(R.string.cancel_request_history_file_path));
                    AnalyticsTracker.sendScreenView();
                } else if (url.toLowerCase().contains("/V2/ReturnGoodsRequest/list".toLowerCase())) {
                    AnalyticsTracker.setScreenName2(this.fragment.getString(R.string.return_request_history_file_path));
                    AnalyticsTracker.sendScreenView();
                } else if (url.toLowerCase().contains("/V2/ChangeGoodsRequest/list".toLowerCase())) {
                    AnalyticsTracker.setScreenName2(this.fragment.getString(R.string.change_request_history_file_path));
                    AnalyticsTracker.sendScreenView();
                } else if (url.toLowerCase().contains("/Shop/Introduce".toLowerCase()) && "2".equals(Uri.parse(url).getQueryParameter("t"))) {
                    AnalyticsTracker.setScreenName2(this.fragment.getString(R.string.shop_introduce_store_page));
                    AnalyticsTracker.sendScreenView();
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // Snapshots referrerUrl, the forgot-password state, the marker check on this URL and
            // showHeader; every branch below reads these copies.
            PendingRequest request = new PendingRequest();
            request.url = referrerUrl;
            request.handler = state;
            MarkedUrl piMarkPara = new MarkedUrl(url, getActivity().getString(R.string.marked_as_generate_pi_file));
            request.listener = piMarkPara;
            request.flag = showHeader;

            final FragmentActivity activity = getActivity();
            UrlAction urlAction = null;
            final Uri uri = Uri.parse(url);
            // Scheme checks come first: analytics URLs are consumed with no action, and intent
            // URLs naming the package in the condition get a deep-link handler.
            if ("analytics".equals(uri.getScheme())) {
                urlAction = new NoOpUrlHandler();
            } else if ("intent".equals(uri.getScheme()) && url.contains("package=jp.naver.line.android")) {
                urlAction = new LineDeepLinkHandler(uri);
            } else {
                // A URL without a query yields null from getQuery; the empty string keeps the
                // indexOf check below valid.
                final String query = (uri.getQuery() == null) ? "" : uri.getQuery();
                String searchExp;
                // An internal URL with errMsg= anywhere in its query goes to the error handler
                // before any other pattern is tried.
                if (TabSelectionListener.isInternalUrl(url) && query.indexOf("errMsg=") >= 0) {
                    urlAction = new ErrorMessageHandler();
                } else {
                    // The four patterns accept either of the two hosts from decodeFirst and
                    // decodeSecond over http or https. They then require /ref/<digits>/mallhome or
                    // /ref/<digits>/shophome/<digits>, and matches() requires the whole URL to
                    // fit.
                    searchExp = "http://(" + ObfuscatedStrings.decodeFirst() + "|" + ObfuscatedStrings.decodeSecond() +")/ref/\\d+/mallhome/{0,1}.*";
                    Pattern p = Pattern.compile(searchExp);
                    String searchExp2 = "http://(" + ObfuscatedStrings.decodeFirst() + "|" + ObfuscatedStrings.decodeSecond() +")/ref/(\\d+)/shophome/\\d+.*";
                    Pattern p2 = Pattern.compile(searchExp2);
                    String searchExp3 = "https://(" + ObfuscatedStrings.decodeFirst() + "|" + ObfuscatedStrings.decodeSecond() +")/ref/\\d+/mallhome/{0,1}.*";
                    Pattern p3 = Pattern.compile(searchExp3);
                    String searchExp4 = "https://(" + ObfuscatedStrings.decodeFirst() + "|" + ObfuscatedStrings.decodeSecond() +")/ref/(\\d+)/shophome/\\d+.*";
                    Pattern p4 = Pattern.compile(searchExp4);

                    Matcher m = p.matcher(url);
                    Matcher m2 = p2.matcher(url);
                    Matcher m3 = p3.matcher(url);
                    Matcher m4 = p4.matcher(url);

                    if (m.matches() || m3.matches()) {
                        urlAction = new AppLaunchHandler(0);
                    } else if ((m2.matches() || m4.matches()) && ((m2 = p2.matcher(url)).find() || (m2 = p4.matcher(url)).find())) {
                        int shopId = Integer.parseInt(m2.group(2));
                        urlAction = new AppLaunchHandler(shopId);
                    } else if (url.startsWith("tel:")) {
                        urlAction = new MessageUrlHandler();
                    } else if (url.startsWith("http://line.naver.jp/ti/p/")) {
                        urlAction = new LineTiUrlHandler();
                    } else if (url.startsWith("mailto:")) {
                        urlAction = new MailUrlHandler();
                    } else if (url.matches("\\S+play.google.com\\S+|market://\\S+")) {
                        urlAction = new ViewUrlHandler();
                    } else if (!StringHelper.isBlank(request.url)
                               && url.contains(request.url)
                               && LoginSessionManager.getInstance(
                                   ShopApplication.getInstance())
                               .memberData.preferences.getString("com.torlanix.cookie.auth", null) == null) {
                        urlAction = new FragmentUrlHandler();
                    } else {
                        if (request.flag) {
                            NavigatorFactory component = VersionInfo.getSharedComponent(activity);
                            // A URL with a registered navigator route is handled in-app; failing
                            // that, a ref URL goes to the external handler.
                            if (component != null && component.forUrl(url) != null) {
                                urlAction = new ExistingRouteHandler();
                            } else if (CouponHelper.isRefUrl(url, false)) {
                                urlAction = new ExternalUrlHandler();
                            }
                        }
                        // These fallbacks run only if nothing above chose a handler, including
                        // when showHeader skipped the route checks.
                        if (urlAction == null) {
                            if (TabSelectionListener.isInternalUrl(url)
                                && url.contains("CustomerServiceCenter")) {
                                urlAction = new ShopIdUrlHandler();
                            } else if (request.handler != null && request.handler.forgetPwd && url.indexOf("http://shop.example/") >= 0) {
                                urlAction = new OpenShopHomeHandler();
                            } else if (request.listener != null && request.listener.containsMarker) {
                                ExternalUrlHandler2 externalUrlHandler2 = new ExternalUrlHandler2();
                                externalUrlHandler2.param = request.listener;
                                urlAction = externalUrlHandler2;
                            } else if (url.matches("(http|https)://(" + ObfuscatedStrings.decodeSecond() + "|" + ObfuscatedStrings.decodeFirst() + ")/")) {
                                urlAction = new OpenShopHomeAltHandler();
                            }
                        }
                    }
                }
            }

            // Returning true tells the WebView the handler took over and it must not load the URL.
            // If the handler throws, or no handler was chosen, false lets the WebView load the URL
            // itself.
            if (urlAction != null) {
                try {
                    urlAction.handle(this.fragment.getActivity(), this.fragment, view, url);
                    return true;
                } catch (Exception ex) {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Matches the forgot-password page by substring; the flag stays set afterwards and
            // changes how later shop-host links are routed.
            if (url.indexOf("https://shop.example/login/ForgetPwd?") >= 0) {
                state.forgetPwd = true;
            }
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
            // When Constants.isBetaEnabled is set the load continues despite the certificate
            // error; otherwise the load is cancelled.
            if (Constants.isBetaEnabled) {
                handler.proceed();
                return;
            }
            handler.cancel();
        }
    }

    @Override
    public final ViewStateListener createMenuModel(final Menu menu) {
        // Each call builds a new DefaultMenuHandler, so no menu state is shared between calls.
        return new DefaultMenuHandler();
    }
}
