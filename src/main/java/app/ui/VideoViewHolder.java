/*
 * Binds a video info item into a card: the title, the date, an HTML introduction in one WebView
 * and, when the clip link yields a video id, an embedded YouTube player in a second WebView. The
 * constructor caches the views, builds the chrome client and sizes the player from the screen, and
 * bind reuses these for each item. onHide and onShow pause and resume both WebViews together.
 */
package app.ui;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.shop.s000630.R;

/**
 * 影音的 ViewHolder
 * <p/>
 */
public final class VideoViewHolder extends TemplateViewHolder implements ProgressCallback {
    InfoModuleAdapter.InfoModuleListener listener;
    String videoId;
    private TextView titleView;
    private TextView subtitleView;
    private ViewGroup container;

    private WebView descriptionView;

    private int playerWidth;
    private int playerHeight;

    private VideoWebView videoView;

    /**
     * Rebinding reuses this holder, so videoId is cleared when the new item has no clip link.
     */
    @Override
    @SuppressWarnings("deprecation")
    public final void bind(CountProvider view, int position) {
        // view must be an InfoModuleVideoItem; any other CountProvider throws ClassCastException.
        InfoModuleVideoItem item = (InfoModuleVideoItem) view;

        titleView.setText(StringHelper.emptyIfBlank(item.getTitle()));
        subtitleView.setText(StringHelper.emptyIfBlank(item.getPublishedDate()));

        // Set the description (as a WebView)
        descriptionView.setVisibility(View.VISIBLE);
        descriptionView.getSettings().setBuiltInZoomControls(false);
        descriptionView.getSettings().setSupportZoom(false);
        descriptionView.getSettings().setJavaScriptEnabled(true);
        // Loaded with a null base URL, so relative links in the introduction have no page to
        // resolve against.
        descriptionView.loadDataWithBaseURL(null, StringHelper.emptyIfBlank(item.getIntroduction()), "text/html",
                "UTF-8", null);
        // A new client is set on every bind.
        descriptionView.setWebViewClient(new OverrideUrlWebViewClient(this));

        if (item.getClipLink() != null) {
            this.videoId = HtmlHelper.VideoIdEncoder.encode(item.getClipLink());
        } else {
            this.videoId = null;
        }

        // A null clip link or a blank encoded id shows the side image and hides the player.
        if (StringHelper.isBlank(this.videoId)) {
            ImageView imgView = (ImageView) container.findViewById(R.id.info_side_img);
            imgView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
        } else {
            // Only initialize the video view if the video ID is valid

            // Configure the video player
            chromeClient.listener = new VideoOpenClickHandler(this);
            videoView.setWebChromeClient(chromeClient);
            // LinkWebViewClient keeps link navigation inside the player view.
            videoView.setWebViewClient(new LinkWebViewClient());

            // Builds a page with one iframe, playerWidth by playerHeight, that embeds the video id
            // with autoplay and player controls on.
            StringBuilder template = new StringBuilder();
            template.append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">");
            template.append("<iframe class=\"youtube-player\" style=\"border: 0; width: ");
            template.append(this.playerWidth);
            template.append("; height: ");
            template.append(this.playerHeight);
            template.append("; padding:0px; margin:0px\"");
            template.append(" id=\"player\" type=\"text/html\"");
            template.append(" src=\"https://www.youtube.com/embed/");
            template.append(this.videoId);
            template
                    .append("?fs=1&autoplay=1&controls=1&showinfo=0&modestbranding=1&enablejsapi=1&rel=0\" frameborder=\"0\" webkitallowfullscreen mozallowfullscreen allowfullscreen>");
            template.append("\n</iframe>\n");

            videoView.loadDataWithBaseURL(null, template.toString(), "text/html", "UTF-8", null);
        }
    }

    public VideoViewHolder(View itemView, InfoModuleAdapter.InfoModuleListener listener) {
        super(itemView);

        this.listener = listener;

        // Cache views for lookup
        titleView = (TextView) itemView.findViewById(R.id.item_info_video_2_title);
        subtitleView = (TextView) itemView.findViewById(R.id.item_info_video_2_subtitle);
        container = (ViewGroup) itemView.findViewById(R.id.button_container);

        this.descriptionView = (WebView) itemView.findViewById(R.id.item_info_video_2_webview);
        infoHelper = new HtmlHelper.VideoIdEncoder();

        this.videoView = (VideoWebView) itemView.findViewById(R.id.video_view);
        this.chromeClient = new ProgressWebChromeClient(this, videoView);

        DisplayMetrics dm = itemView.getResources().getDisplayMetrics();
        // Width in density-independent pixels minus 20; 1080 px at density 3 gives 360 - 20 = 340.
        this.playerWidth = Math.round(dm.widthPixels / dm.density) - 20;
        // Dividing before multiplying rounds the 16:9 height down; 340 / 16 = 21, and 21 * 9 =
        // 189.
        this.playerHeight = (this.playerWidth / 16) * 9;
    }

    /**
     * Shared by every bind; created in the constructor with this holder and videoView.
     */
    private ProgressWebChromeClient chromeClient;

    private HtmlHelper.VideoIdEncoder infoHelper;

    /**
     * Loads every link in the same WebView and returns true, so no other app is asked to handle
     * it.
     */
    final class LinkWebViewClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public final void onHide() {
        // Each view is checked for null because findViewById may have returned null.
        if (this.descriptionView != null) {
            this.descriptionView.onPause();
        }
        if (videoView != null) {
            videoView.onPause();
        }
    }

    @Override
    public final void onShow() {
        if (this.descriptionView != null) {
            this.descriptionView.onResume();
        }
        if (videoView != null) {
            videoView.onResume();
        }

    }

}
