/*
 * Implements UrlImageLoader by getting the ImageLoader2 instance for the held activity on every
 * call and loading the URL into the given view.
 */
package app.ui;

import android.widget.ImageView;

public final class ImageLoaderAdapter implements UrlImageLoader{

	private MainActivity imageLoader;

	ImageLoaderAdapter(MainActivity imageLoader) {
		this.imageLoader = imageLoader;
	}

	@Override
	public final void loadImage(String url, ImageView imageView) {
		ImageLoader2 imageLoader2 = ImageLoader2.getInstance(this.imageLoader);
		imageLoader2.load(url, imageView);
	}
}
