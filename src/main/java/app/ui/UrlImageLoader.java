package app.ui;

import android.widget.ImageView;

/**
 * Loads the image at a URL into an ImageView.
 */
public interface UrlImageLoader {
    /**
     * Nothing is returned; the result goes straight into imageView.
     */
    void loadImage(String url, ImageView imageView);
}
