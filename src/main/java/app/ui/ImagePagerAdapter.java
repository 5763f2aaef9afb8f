/*
 * A pager adapter that shows one image per URL and wraps around endlessly. Subclasses supply the
 * ImageView. Each page loads its URL through ImageLoader2 and reports clicks, as a list index, to
 * the optional listener.
 */
package app.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public abstract class ImagePagerAdapter extends PagerAdapter {

	protected Context context;
	public List<String> imageUrls;
	public OnItemClickListener listener;

	public ImagePagerAdapter(Context context, List<String> imageUrls) {
		this.context = context;
		this.imageUrls = imageUrls;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Maps the large pager position back into the list. With 3 URLs, position 14999 gives
		// 14999 % 3 = 2, the third image.
		int mPosition = position % imageUrls.size();

		ImageLoader2 mImageLoader = ImageLoader2.getInstance(this.context);
		// createImageView must return a new view on each call, because the view is added to the
		// container.
		ImageView imageView = createImageView();
		mImageLoader.load(imageUrls.get(mPosition), imageView);

		// The listener gets the list index mPosition, not the pager position.
		imageView.setOnClickListener(new PageClickListener(this, mPosition));

		container.addView(imageView);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the ImageView that instantiateItem returned, so it can be removed
		// directly.
		container.removeView((View) object);
	}

	// A large page count with positions taken modulo the list size lets the pager wrap around
	@Override
	public int getCount() {
		// An empty list gives zero pages, so instantiateItem is never called and the modulo by
		// zero cannot happen.
		return imageUrls.size() == 0 ? 0 : 30000;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key.
		return view.equals(object);
	}

	public abstract ImageView createImageView();

	public interface OnItemClickListener {
		void onItemClick(int index);
	}

}
