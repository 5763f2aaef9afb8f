/*
 * Loads the image at a URL into the given ImageView.
 */
package app.ui;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(String url, ImageView imageView);
}
