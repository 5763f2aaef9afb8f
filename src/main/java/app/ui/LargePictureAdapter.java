/*
 * PagerAdapter that shows one page per SalePageImage in imageUrls. Each page is inflated from a
 * layout, its image is loaded through ImageLoader2, and a SalePageImageClickListener that receives
 * this adapter and the page position makes it clickable. Each page object is the view itself, so
 * isViewFromObject compares by equality and destroyItem removes that view from the container.
 */
package app.ui;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlanix.data.model.salepage.SalePageImage;
import com.torlanix.product.LargePicturePagerActivity;

import java.util.ArrayList;

public final class LargePictureAdapter extends PagerAdapter
{
    /**
     * Backing list read by getCount and instantiateItem; callers fill it directly, since it is
     * public.
     */
    public ArrayList<SalePageImage> imageUrls = new ArrayList<>();
    /**
     * Set once at construction and package-private, so other classes in this package can reach it.
     */
    LargePictureAdapter.OnPictureClickListener mListener;

    public LargePictureAdapter(LargePictureAdapter.OnPictureClickListener listener)
    {
        this.mListener = listener;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View)object);
    }

    @Override
    public final int getCount()
    {
        return this.imageUrls.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position)
    {
        View view;
        // When the container carries a tag, the tag view is returned as it is, and nothing is
        // inflated or added to the container.
        if (container.getTag() == null)
        {
            View vPager = LayoutInflater.from(container.getContext()).inflate(R.layout.large_picture_adapter_layout, container, false);
            SalePageImageClickListener listener = new SalePageImageClickListener(this, position);
            vPager.setOnClickListener(listener);
            int imageViewId = R.id.image_view_id;
            ImageView imageView = (ImageView)vPager.findViewById(imageViewId);
            Context context = container.getContext();
            ImageLoader2 imageHelper = ImageLoader2.getInstance(context);
            String url = imageUrls.get(position).PicUrl;
            // The image address is PicUrl with "https:" put in front and ".png" added at the end,
            // so PicUrl must hold exactly the part between those two.
            String str2 = "https:" + url + ".png";
            imageHelper.load(str2, imageView);
            // Index 0 puts the new page first among the container's children.
            container.addView(vPager, 0);
            view = vPager;
        }
        else
        {
            view = (View)container.getTag();
        }
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object)
    {
        return view.equals(object);
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader classLoader)
    {
    }

    @Override
    public final Parcelable saveState()
    {
        // Returning null here, together with the empty restoreState, means no page state survives
        // a save and restore.
        return null;
    }

    // POSITION_NONE: pages are always recreated on notifyDataSetChanged
    @Override
    public final int getItemPosition(Object object)
    {
        return -2;
    }

    public static abstract interface OnPageSelectedListener
    {
        public abstract void onPageSelected(int paramInt);
    }

    public static abstract interface OnPictureClickListener
    {
        public abstract void onPictureClicked(ArrayList<String> paramArrayList, int paramInt, LargePicturePagerActivity.PictureDescription paramPictureDescription);
    }
}
