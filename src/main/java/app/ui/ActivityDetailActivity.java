/*
 * Shows one activity's detail page in a WebView under a custom toolbar and offers two share
 * targets from a context menu. onCreate sets up the WebView, its two clients and the toolbar.
 * onResume starts an API fetch for the activity id taken from the launching intent, and hands the
 * result to ActivityDetailObserver. The share handler reads the activityDetail and shareText
 * fields. While activityDetail is null, every resume fetches again and the share items do nothing.
 * Links the page opens go to RouteUrlHandler instead of loading in place, and pages with
 * certificate errors are cancelled.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.crashlytics.android.Crashlytics;
import com.torlanix.data.model.activity.ActivityDetail;
import com.torlanix.retrofit.TorlaNixApiClient;

import rx.Subscription;

public class ActivityDetailActivity extends RxActivity {

    WebView webView;
    /**
     * Null until it is set from outside this class; onResume and onContextItemSelected both branch
     * on it.
     */
    ActivityDetail activityDetail;
    /**
     * Starts empty and is passed with the activity data into ActivityDetailHolder when sharing.
     */
    String shareText = "";

    // Lets listeners outside this class run the inherited back handling.
    static void handleBack(ActivityDetailActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_activity_detail);
        webView = (WebView) this.findViewById(R.id.webview);
        // Pinch zoom is allowed while the on-screen zoom buttons stay hidden; JavaScript and DOM
        // storage are turned on for the page's scripts.
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Runs after the settings above, so any setting it changes overrides them.
        WebViewHelper.configure(webView);

        // Both clients are set before any page loads, so every navigation passes through
        // ActivityWebViewClient.
        webView.setWebViewClient(new ActivityWebViewClient());
        webView.setWebChromeClient(new TitleChromeClient(this));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        String actionBarTitle = getString(R.string.home_menu_text_activity);
        // Setting only DISPLAY_SHOW_CUSTOM clears the other display flags, so the default title is
        // hidden and the custom title set next is what shows.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        ActionBarHelper.setCustomTitle(actionBarTitle, this);

        Drawable backDrawable = this.getResources().getDrawable(R.drawable.abc_ic_ab_back_mtrl_am_alpha);
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        toolbar.setNavigationIcon(TintHelper.tintDrawable(backDrawable, -1, -1));
        // A tap on the navigation icon is handled by SupportFragmentClickListener, which is given
        // this activity.
        toolbar.setNavigationOnClickListener(new SupportFragmentClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.sendScreenViewWithDimension(getString(R.string.ga_screen_activity_page));

        // Fetches only while no detail is held, so resuming after a successful load does not
        // request again.
        if (activityDetail == null) {
            Intent intent = getIntent();
            // getExtras returns null when the intent carries no extras, and getInt yields 0 when
            // activityId is absent.
            Bundle extras = intent.getExtras();
            int activityId = extras.getInt("activityId");

            AppConfig appConfig = AppConfig.getInstance();
            String errorMessage = getString(R.string.exception_activityDetailNotUseful) + activityId;
            // In debug mode a dialog with the error text and the id is shown before the fetch
            // starts.
            if (appConfig.debugMode) AppUtil.showMessageDialog(this, errorMessage, "", true, null);

            Subscription subscription = TorlaNixApiClient.fetchActivityDetail(activityId, 630)
                    .subscribe(new ActivityDetailObserver(this));
            // The subscription is registered with the base class through addSubscription rather
            // than dropped.
            addSubscription(subscription);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_menu_share_context, menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_detail, menu);
        MenuItem item = menu.findItem(R.id.action_share);
        // Registering the share action view lets it open the context menu inflated in
        // onCreateContextMenu.
        registerForContextMenu(item.getActionView());
        ImageButton imgButton = (ImageButton) item.getActionView().findViewById(R.id.button_action_item);
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        TintHelper.tintImageView(imgButton, -1, -1);
        // A tap on the action view goes to ShowContextMenuClickListener, which is given this
        // activity.
        item.getActionView().setOnClickListener(new ShowContextMenuClickListener(this));
        return true;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Returning false before the detail has loaded leaves the selection unhandled.
        if (null == activityDetail)
            return false;

        ActivityDetailHolder activityDetailHolder = new ActivityDetailHolder(activityDetail.getActivityDataDetail(), shareText);
        switch (item.getItemId()) {
            case R.id.action_share_weixin:
                HomeItem.ActivityItem item1 = new HomeItem.ActivityItem(
                        activityDetailHolder.data, activityDetailHolder.name);

                // The id is appended directly after the prefix from buildRefUrlNoId, so id 42
                // gives the prefix followed by 42. Both share items build the same URL.
                String activityUrl = NotifyIntentHandler.buildRefUrlNoId("activity");
                activityUrl += item1.activityData.getActivityId();
                ShareHelper2.shareLink(this, item1.title, null, activityUrl, null);
                return true;
            case R.id.action_share_line:
                DetailItem.ActivityDetailItem item2 = new DetailItem.ActivityDetailItem(activityDetailHolder.data);

                String activityUrl2 = NotifyIntentHandler.buildRefUrlNoId("activity");
                activityUrl2 += item2.activityDetail.getActivityId();

                // Only one string is shared here: the activity name directly followed by the URL,
                // with nothing between them.
                ShareHelper2.shareToLine(this, item2.activityDetail.getActivityName() + activityUrl2);
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    public final class ActivityWebViewClient extends WebViewClient {
        /**
         * Holds the enclosing activity, which RouteUrlHandler receives as its first argument.
         */
        private ActivityDetailActivity activity;

        public ActivityWebViewClient() {
            activity = ActivityDetailActivity.this;
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            if(url != null){
                ShopApplication.getAppResources();
                new WebViewFragment.MarkedUrl(url, "http://line.naver.jp/R/msg/text/?");
            }
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Logs the app id and each URL to Crashlytics before routing.
            Crashlytics.log("WebView Log , Packagename:"+getString(R.string.appID)+",Url:"+url);
            new PendingRequest();
            UrlAction invoker = new RouteUrlHandler();
            try {
                // Returning true tells the WebView that this client handled the URL, so the
                // WebView does not load it. If the handler throws, false lets the WebView load the
                // URL itself.
                invoker.handle(activity, null, view, url);
                return true;
            } catch (Exception e) {
                e.getMessage();
                return false;
            }
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.getCookie(url);
            WebViewFragment.ForgetPwdState forgetPwdState = new WebViewFragment.ForgetPwdState();

            if (url.indexOf("https://tw.shop.example/login/ForgetPwd?") >= 0) {
                forgetPwdState.forgetPwd = true;
            }
        }

        /// Pages whose certificate fails validation are not loaded.
        @Override
        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    }

    /**
     * Gives the static handleBack an instance method through which it can reach
     * super.onBackPressed.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
