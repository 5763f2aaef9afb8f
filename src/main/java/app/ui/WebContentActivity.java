/*
 * Shows an HTML string passed in the launching intent inside a ZoomWebView, with a tinted toolbar,
 * zoom buttons that log analytics events, and a screen-view report on start. onCreate sets up the
 * web view with JavaScript on, built-in zoom without on-screen controls, link navigation blocked
 * by BlockNavigationWebViewClient, and a ToolbarHandler whose fadeTarget is the page layout. The
 * web view follows the activity through resume and pause, and onDestroy destroys it and clears the
 * field.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.webkit.WebChromeClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class WebContentActivity extends RxActivity {
    ZoomWebView webView;
    /**
     * The same handler is given to the web view through setMyHandler; its fadeTarget is assigned
     * in onCreate before that call.
     */
    private WebViewActivity.ToolbarHandler webHandler = new WebViewActivity.ToolbarHandler();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.web_content_activity_layout);
        Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar_2);
        // Without a toolbar_2 in the layout, toolbar setup is skipped and the rest of onCreate
        // still runs.
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
            String title = this.getString(R.string.web_content_activity_string_2);
            // 16 is ActionBar.DISPLAY_SHOW_CUSTOM; setting it as the only option turns the
            // standard title off so the custom title from ActionBarHelper is what shows.
            this.getSupportActionBar().setDisplayOptions(16);
            ActionBarHelper.setCustomTitle(title, this);
            this.setupToolbar(toolbar);
            ShopApplication.getAppResources();
            ShopApplication.getAppResources();
            toolbar.setBackgroundColor(-1487478);
            toolbar.setTitleTextColor(-1487478);
            Drawable drawable = this.getResources().getDrawable(R.drawable.checkout_activity_drawable);
            ShopApplication.getAppResources();
            ShopApplication.getAppResources();
            toolbar.setNavigationIcon(TintHelper.tintDrawable(drawable, -1, -1));
        }
        // The launching intent must carry extras, since getExtras() returns null otherwise; a
        // missing key gives null content.
        String content = this.getIntent().getExtras().getString("com.torlanix.product.productplus.webviewContent");
        LinearLayout layout = (LinearLayout)this.findViewById(R.id.layout_2);
        this.webHandler.fadeTarget = layout;
        ImageButton zoomInButton = (ImageButton)this.findViewById(R.id.zoom_in_button);
        ShopApplication.getAppResources();
        TintHelper.setAltLevelBackground(zoomInButton, R.id.web_content_activity_id, -1487478);
        zoomInButton.setOnClickListener(new ZoomInClickListener(this));
        ImageButton zoomOutButton = (ImageButton)this.findViewById(R.id.zoom_out_button);
        ShopApplication.getAppResources();
        TintHelper.setAltLevelBackground(zoomOutButton, R.id.web_content_activity_id_2, -1487478);
        zoomOutButton.setOnClickListener(new ZoomOutClickListener(this));
        this.webView = (ZoomWebView)this.findViewById(R.id.web_view);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setLoadsImagesAutomatically(true);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setOnFocusChangeListener(new NoOpFocusListener(this));
        this.webView.setWebViewClient(new BlockNavigationWebViewClient(this));
        this.webView.getSettings().setUseWideViewPort(true);
        // With a null base URL the page loads under about:blank, so relative links and resources
        // in the HTML have nothing to resolve against.
        this.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        this.webView.setMyHandler(this.webHandler);
        WebViewHelper.configure(this.webView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarding onResume and onPause lets the WebView resume and pause its own extra
        // processing together with the activity.
        this.webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.webView.onPause();
    }

    @Override
    public void onDestroy() {
        // Child views are removed before destroy(), and the field is then set to null so the
        // destroyed WebView is not used again; the null check makes a repeat call skip teardown.
        if (this.webView != null) {
            this.webView.getSettings().setBuiltInZoomControls(true);
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The screen name is set before sendScreenView so the view is reported under this screen.
        AnalyticsTracker.setScreenName2(this.getString(R.string.web_content_activity_string));
        AnalyticsTracker.sendScreenView();
    }
}
