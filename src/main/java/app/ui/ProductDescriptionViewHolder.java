/*
 * View holder that renders an article detail entry. The constructor looks up the title, date,
 * image and web views once, and bind fills them from the item. Blank strings become empty text,
 * the image goes through the shared ImageLoader2, and the introduction HTML is loaded into an
 * embedded WebView with JavaScript on and zoom off.
 */
package app.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

public final class ProductDescriptionViewHolder extends TemplateViewHolder
{
    InfoModuleAdapter.InfoModuleListener listener;
    private ProductImageView imageView;
    private TextView titleView;
    private TextView dateView;
    private WebView webView;

    public ProductDescriptionViewHolder(View view, InfoModuleAdapter.InfoModuleListener infoModuleListener)
    {
        super(view);
        this.listener = infoModuleListener;
        this.titleView = (TextView)view.findViewById(R.id.module_info_title);
        this.dateView = (TextView)view.findViewById(R.id.module_info_date);
        this.imageView = (ProductImageView)view.findViewById(R.id.module_info_image);
        this.webView = (WebView)view.findViewById(R.id.module_info_web);
    }

    @Override
    public final void bind(CountProvider infoModuleItem, int i)
    {
        // bind expects an ArticleDetailItem; any other CountProvider throws ClassCastException
        // here.
        ArticleDetailItem article = (ArticleDetailItem)infoModuleItem;
        this.titleView.setText(StringHelper.emptyIfBlank(article.getTitle()));
        this.dateView.setText(StringHelper.emptyIfBlank(article.getPublishedDate()));
        ImageLoader2.getInstance(this.itemView.getContext()).load(article.getImageUrl(), this.imageView);
        this.webView.setVisibility(View.VISIBLE);
        this.webView.getSettings().setBuiltInZoomControls(false);
        this.webView.getSettings().setSupportZoom(false);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // A null base URL loads the introduction as inline HTML data; link handling goes to the
        // OverrideUrlClient set on the next line.
        this.webView.loadDataWithBaseURL(null, StringHelper.emptyIfBlank(article.getIntroduction()), "text/html", "UTF-8", null);
        this.webView.setWebViewClient(new OverrideUrlClient(this));
        // Focus is requested on the image while it is briefly focusable, then focusability is
        // cleared so it does not keep taking focus.
        this.imageView.setFocusable(true);
        this.imageView.requestFocus();
        this.imageView.setFocusable(false);
    }
}
