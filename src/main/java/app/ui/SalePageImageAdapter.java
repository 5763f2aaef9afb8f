/*
 * Image pager adapter for sale-page images whose createImageView returns a RatioImageView built
 * with the given image size and height listener; the URL list is passed to ImagePagerAdapter.
 */
package app.ui;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public final class SalePageImageAdapter extends ImagePagerAdapter {

    private int imageSize;
    private RatioImageView.HeightListener imageListener;

    public SalePageImageAdapter(Context context, List urls, int imageSize, HeightChangeListener listener) {
        super(context, urls);
        this.imageSize = imageSize;
        this.imageListener = listener;
    }

    @Override
    public final ImageView createImageView() {
        return new RatioImageView(context, imageSize, imageListener);
    }
}
