package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Writes the loaded bitmap into the image view that was the adapter's current one when this
 * callback was made; failures leave the view unchanged.
 */
final class BitmapLoadCallback2 implements ImageTarget {
    private ImageView image;

    BitmapLoadCallback2(BannerPagerAdapter adapter) {
        this.image = adapter.currentImage;
    }

    @Override
    public final void onLoaded(Bitmap result) {
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(result);
    }

    @Override
    public final void onFailed() {
    }
}
