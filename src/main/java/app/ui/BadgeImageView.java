/*
 * Draws an image with a small badge beside it by inflating a two-child layout into this
 * RelativeLayout and then measuring and placing both children itself. The first child is the image
 * and the second is the badge, and both onMeasure and onLayout depend on that order. The width is
 * the sum of both children plus horizontal padding, and the height is the taller child plus
 * vertical padding. The image is centred vertically, and the badge sits just to its right, aligned
 * to the top.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class BadgeImageView extends RelativeLayout {
    /**
     * Public so callers can work with the image view directly, for example to load a picture into
     * it.
     */
    public ImageView image;
    private ImageView badge;

    public BadgeImageView(Context context) {
        super(context);
        inflateViews();
    }

    public BadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews();
    }

    public BadgeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateViews();
    }

    private void inflateViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the inflated views become direct children of this layout, and
        // getChildAt(0) and getChildAt(1) later find the image and the badge.
        View view = inflater.inflate(R.layout.badge_image_layout, this, true);
        image = (ImageView) view.findViewById(R.id.badge_image_layout_image);
        badge = (ImageView) view.findViewById(R.id.badge_image_layout_badge);
    }

    public void setImageResource(@DrawableRes int resId) {
        image.setImageResource(resId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthResult = 0;
        int heightResult = 0;
        int heightResultImage = 0;
        int heightResultBadge = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {

            View child = getChildAt(i);
            // Each child is measured against the full parent spec with no used space, so neither
            // child's size depends on the other.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

            // heights are accumulated over all children measured so far
            if (i == 0) {
                // The widths add up because the badge is placed to the right of the image and not
                // on top of it.
                widthResult += child.getMeasuredWidth();
                heightResultImage = heightResult + child.getMeasuredHeight();
                heightResult = heightResultImage;

            } else {
                widthResult += child.getMeasuredWidth();
                heightResultBadge = heightResult + child.getMeasuredHeight();
                heightResult = heightResultBadge;
            }
        }

        int maxHeight = 0;
        // heightResultImage holds the first child's height and heightResultBadge holds the sum of
        // both heights. With an image of 40 and a badge of 10, the values are 40 and 50, so
        // maxHeight is 40.
        if (heightResultImage >= heightResultBadge - heightResultImage) {
            maxHeight = heightResultImage;
        } else {
            maxHeight = heightResultBadge - heightResultImage;
        }

        // Horizontal padding is added to the measured width only; onLayout places the image at x 0
        // whatever the padding is.
        widthResult += getPaddingLeft() + getPaddingRight();
        // The measured height is the taller child plus vertical padding. With the 40/10 example
        // that gives 40 before padding.
        heightResult = getPaddingBottom() + getPaddingTop() + maxHeight;

        // resolveSize caps the wanted size at an AT_MOST limit and uses the given size when the
        // spec is EXACTLY.
        setMeasuredDimension(
                resolveSize(widthResult, widthMeasureSpec),
                resolveSize(heightResult, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The casts need exactly two ImageView children, in the order set up by inflateViews.
        ImageView childItem1 = (ImageView) getChildAt(0);
        ImageView childItem2 = (ImageView) getChildAt(1);

        float paddingLeft = 0;
        // Centres the image vertically. With a measured height of 56 (40 plus 8 padding above and
        // below) the image top is (56 - 40) / 2 = 8.
        float paddingTop = (getMeasuredHeight() - childItem1.getMeasuredHeight()) / 2;
        childItem1.layout(0, (int) paddingTop, childItem1.getMeasuredWidth() + (int) paddingLeft, (int) paddingTop + childItem1.getMeasuredHeight());

        // The badge's left edge is the image's right edge, and its top is 0 rather than centred.
        paddingLeft = childItem1.getMeasuredWidth();
        paddingTop = 0;
        childItem2.layout((int) paddingLeft, (int) paddingTop, (int) paddingLeft + childItem2.getMeasuredWidth(), (int) paddingTop + childItem2.getMeasuredHeight());
    }

    public void setBadgeVisibility(int visibility) {
        badge.setVisibility(visibility);
    }
}
