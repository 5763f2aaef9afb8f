/*
 * Layout that shows a placeholder image until a bitmap fetched by URL is ready, then shows that
 * bitmap in a ZoomImageView. setUrl hands the URL and a shared ImageLoadTarget to ImageLoader2.
 * That target swaps the visibility of the two child views when the load succeeds.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class UrlImageView extends RelativeLayout
{
    private Context context;
    /**
     * Created during field initialization, before the constructor body runs; it only keeps this
     * reference.
     */
    private ImageLoadTarget imageTarget = new ImageLoadTarget(this);
    protected ZoomImageView photoView;
    protected ImageView placeholder;

    /**
     * Clicks are attached to the photo view only, so they reach the listener only after an image
     * is shown.
     */
    @Override
    public final void setOnClickListener(View.OnClickListener listener)
    {
        photoView.setOnClickListener(listener);
    }

    public final ZoomImageView getPhotoView()
    {
        return photoView;
    }

    private void initViews()
    {
        this.photoView = new ZoomImageView(this.context);
        RelativeLayout.LayoutParams esData = new RelativeLayout.LayoutParams(-1, -1);
        this.photoView.setLayoutParams(esData);
        addView(this.photoView);
        // Hidden until a bitmap has been loaded; the placeholder shows meanwhile
        this.photoView.setVisibility(View.GONE);
        esData = new RelativeLayout.LayoutParams(-1, -1);
        this.placeholder = new ImageView(this.context);
        this.placeholder.setImageResource(R.drawable.es_ic_empty_photo);
        this.placeholder.setLayoutParams(esData);
        this.placeholder.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(this.placeholder);
    }

    public UrlImageView(Context context)
    {
        super(context);
        this.context = context;
        initViews();
    }

    public UrlImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public final void setUrl(String url)
    {
        ImageLoader2.getInstance(getContext()).loadInto(url, this.imageTarget);
    }
}
