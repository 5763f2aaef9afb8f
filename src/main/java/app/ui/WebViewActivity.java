/*
 * Abstract activity that shows HTML from the intent extras in a zoomable web view under a toolbar,
 * with zoom-in and zoom-out buttons. Subclasses supply back, next and previous actions, and
 * onPrevAction runs during toolbar setup. The web view sends messages to ToolbarHandler, which
 * fades the toolbar content out after a delay or back in, and the activity registers itself as the
 * view's gesture callback. The web view follows the activity's resume and pause and is destroyed
 * in onDestroy.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.webkit.WebChromeClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public abstract class WebViewActivity extends BaseToolbarActivity implements ZoomWebView.GestureCallback
{
	/**
	 * One handler per activity; onCreate sets its fade target before handing it to the web view.
	 */
	private ToolbarHandler toolbarHandler = new ToolbarHandler();
	ZoomWebView webView;

	public abstract void onBackPressedAction();
	public abstract void onNextAction();
	public abstract void onPrevAction();

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_review);
        Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
        // The toolbar is optional in the layout; without it no action bar or navigation icon is
        // set up.
        if (toolbar != null)
        {
            this.setSupportActionBar(toolbar);
            this.onPrevAction();
            this.setupToolbar(toolbar);
            ShopApplication.getAppResources();
            ShopApplication.getAppResources();
            toolbar.setBackgroundColor(-1487478);
            toolbar.setTitleTextColor(-1487478);
            Drawable origin = this.getResources().getDrawable(2130837832);
            ShopApplication.getAppResources();
            ShopApplication.getAppResources();
            toolbar.setNavigationIcon(TintHelper.tintDrawable(origin, -1, -1));
        }
        // The activity must be started with extras; this string is the HTML loaded into the web
        // view below.
        String content = this.getIntent().getExtras().getString("com.torlanix.product.productplus.webviewContent");
        LinearLayout toolbarViewGroup = (LinearLayout) this.findViewById(R.id.toolbar_content);
        // Set before setMyHandler further down, since the handler animates this layout's alpha as
        // soon as messages arrive.
        this.toolbarHandler.fadeTarget = toolbarViewGroup;
        ImageButton mapZoomInButton = (ImageButton)findViewById(R.id.map_zoom_in_button);
        ShopApplication.getAppResources();
        TintHelper.setAltLevelBackground(mapZoomInButton, 2131756419, -1487478);
        mapZoomInButton.setOnClickListener(new MapZoomInListener(this));
        ImageButton mapZoomOutButton = (ImageButton)this.findViewById(R.id.map_zoom_out_button);
        ShopApplication.getAppResources();
        TintHelper.setAltLevelBackground(mapZoomOutButton, 2131756420, -1487478);
        mapZoomOutButton.setOnClickListener(new ZoomOutClickListener2(this));
        this.webView = (ZoomWebView) this.findViewById(R.id.my_webview);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setLoadsImagesAutomatically(true);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setOnFocusChangeListener(new EmptyFocusListener(this));
        this.webView.setWebViewClient(new WebViewUrlClient(this));
        this.webView.getSettings().setUseWideViewPort(true);
        // A null base URL loads the content as inline HTML data; link loads go to the
        // WebViewUrlClient set above.
        this.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        this.webView.setMyHandler(this.toolbarHandler);
        this.webView.setOnGestureListener(this);
        WebViewHelper.configure(this.webView);
	}

	protected void onStart()
	{
		super.onStart();
	}

	public void onResume()
	{
		super.onResume();
		// Forwarding resume and pause lets the web view resume or pause its own processing, such
		// as animations, together with the activity.
		this.webView.onResume();
	}

	public void onPause()
	{
		super.onPause();
		this.webView.onPause();
	}

	public void onDestroy()
	{
		// Child views are removed before destroy, and the field is nulled so no later call reaches
		// the destroyed view.
		if (this.webView != null)
		{
			this.webView.getSettings().setBuiltInZoomControls(true);
			this.webView.removeAllViews();
			this.webView.destroy();
			this.webView = null;
		}
		super.onDestroy();
	}

	/**
	 * Message 0 schedules a fade-out: after 3000 ms the target goes from alpha 1 to 0 over 300 ms.
	 * Message 1 fades it back in at once over 300 ms. Each message cancels the running animator
	 * first, so the newest message replaces a pending or running fade; other codes are ignored.
	 */
	public static final class ToolbarHandler extends Handler
	{
		private ObjectAnimator fadeAnimator;
		public LinearLayout fadeTarget;

		public final void handleMessage(Message message)
		{
			super.handleMessage(message);
			switch (message.what)
			{
				case 0:
					if (this.fadeAnimator != null)
					{
						this.fadeAnimator.cancel();
					}
					this.fadeAnimator = ObjectAnimator.ofFloat(this.fadeTarget, "alpha", new float[]{1.0F, 0.0F});
					this.fadeAnimator.addListener(new FadeOutAnimatorListener(this));
					this.fadeAnimator.setStartDelay(3000L);
					this.fadeAnimator.setDuration(300L);
					this.fadeAnimator.start();
					break;
				case 1:
					if (this.fadeAnimator != null)
					{
						this.fadeAnimator.cancel();
					}
					// Alpha is forced to 0 so the fade-in starts fully hidden even if a canceled
					// fade-out stopped part-way.
					this.fadeTarget.setAlpha(0.0F);
					this.fadeAnimator = ObjectAnimator.ofFloat(this.fadeTarget, "alpha", new float[]{0.0F, 1.0F});
					this.fadeAnimator.addListener(new FadeInAnimatorListener(this));
					this.fadeAnimator.setDuration(300L);
					this.fadeAnimator.start();
					break;
			}
		}
	}
}
