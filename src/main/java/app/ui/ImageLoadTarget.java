/*
 * Receives the result of an image load for a UrlImageView: a loaded bitmap replaces the
 * placeholder and is shown with matrix scaling.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

final class ImageLoadTarget implements ImageTarget
{
    private UrlImageView rootView;

    ImageLoadTarget(UrlImageView rootView)
    {
        this.rootView = rootView;
    }

    @Override
    public final void onLoaded(Bitmap image)
    {
        this.rootView.photoView.setScaleType(ImageView.ScaleType.MATRIX);
        this.rootView.photoView.setImageBitmap(image);
        this.rootView.photoView.setVisibility(View.VISIBLE);
        this.rootView.placeholder.setVisibility(View.GONE);
    }

    /**
     * A failed load changes nothing, so the placeholder stays visible.
     */
    @Override
    public final void onFailed() {}
}
