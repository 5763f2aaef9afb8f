package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Writes loaded bitmaps into the adapter's current image view; failures leave the view unchanged.
 */
final class BitmapLoadCallback2 implements ImageTarget {
    private BannerPagerAdapter adapter;

    BitmapLoadCallback2(BannerPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onLoaded(Bitmap result) {
        adapter.currentImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        adapter.currentImage.setImageBitmap(result);
    }

    @Override
    public final void onFailed() {
    }
}
