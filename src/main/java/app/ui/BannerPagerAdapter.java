/*
 * Backs a view pager of banner pages, one per attachment in its list. Each page is inflated and
 * given its picture through an image loader callback, its name as a caption, and a click listener
 * that posts the attachment's link. The currentImage field is shared state: instantiateItem sets
 * it before it builds the callback, and the callback's constructor reads it to bind to that page's
 * image.
 */
package app.ui;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.fanpage.FBChildAttachment;

import java.util.ArrayList;

public final class BannerPagerAdapter extends PagerAdapter {

    /**
     * Package-visible list that getCount, instantiateItem and each page's click listener read by
     * position.
     */
    ArrayList<FBChildAttachment> attachments = new ArrayList();
    ImageView currentImage;
    private BitmapLoadCallback2 imageTarget;

    public BannerPagerAdapter() {
    }

    @Override
    public final int getCount() {
        return this.attachments.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        boolean isSame;
        // A page's key object is its root view, the one instantiateItem returns.
        if (view == object) {
            isSame = true;
        } else {
            isSame = false;
        }

        return isSame;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View pager = LayoutInflater.from(container.getContext()).inflate(R.layout.nyfb_pager_content_item, (ViewGroup) null);
        // Each page gets its own bitmap callback for its image, kept as the image's tag since the
        // loader holds callbacks weakly.
        this.currentImage = (ImageView) pager.findViewById(R.id.pager_image);
        // This must follow the currentImage assignment, because the callback captures whichever
        // image view is current when it is constructed.
        this.imageTarget = new BitmapLoadCallback2(this);
        this.currentImage.setTag(this.imageTarget);
        ImageLoader2.getInstance(container.getContext()).loadInto(attachments.get(position).picture, this.imageTarget);
        TextView descriptionTextView = (TextView) pager.findViewById(R.id.banner_description);
        descriptionTextView.setText(attachments.get(position).name);
        pager.setOnClickListener(new AttachmentClickListener(this, position));
        // destroyItem removes the page from the container again.
        container.addView(pager);
        return pager;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
