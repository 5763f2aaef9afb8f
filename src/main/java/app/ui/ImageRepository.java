/*
 * Builds pager pages on demand: each position gets a new ImageView that ImageLoader2 fills from
 * the URL at that position, added to the container and removed again by destroyItem. The page
 * object handed to the pager is the view itself, so isViewFromObject matches them by identity.
 */
package app.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image pager: one centred ImageView per URL, each reporting taps to the click
 * listener given here.
 */
public final class ImageRepository extends PagerAdapter {
    private final Context context;
    private final List<String> imageUrls;
    private final View.OnClickListener clickListener;

    public ImageRepository(Context context, List<String> imageUrls, View.OnClickListener clickListener) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 and the pager shows no pages.
        this.imageUrls = imageUrls == null ? new ArrayList<String>() : imageUrls;
        this.clickListener = clickListener;
    }

    @Override
    public final int getCount() {
        return this.imageUrls.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(this.context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Every page shares this one listener; it receives the tapped ImageView, not the page
        // position.
        imageView.setOnClickListener(this.clickListener);
        ImageLoader2.getInstance(this.context).load(this.imageUrls.get(position), imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
