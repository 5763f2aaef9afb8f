package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Cart icon with a small count badge. It inflates one layout into itself, sizes itself by summing
 * its children, and positions the children by hand instead of using RelativeLayout rules.
 */
public class BadgeLayout extends RelativeLayout
{
	private TextView countView;
	private ImageView icon;

	public BadgeLayout(Context context) {
		super(context);
		this.initViews();
	}

	public BadgeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initViews();
	}

	public BadgeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.initViews();
	}

	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(this.getContext());
		View badgeLayout = inflater.inflate(R.layout.cell_navigation_badge, this, true);
		this.icon = (ImageView) badgeLayout.findViewById(R.id.icon);
		this.countView = (TextView) badgeLayout.findViewById(R.id.badge_view);
		this.icon.setImageResource(R.drawable.menu_cart_icon);
		this.icon.setBackgroundResource(R.drawable.cart_circular_small);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int childCount = this.getChildCount();
		int width = 0;
		int height = 0;
		int i = 0;
		// size is the sum of all children plus padding
		while (i < childCount) {
			View childView = this.getChildAt(i);
			// Each child is measured against the parent's full specs, so the summed size can
			// exceed them; resolveSize below clamps the result to the spec.
			this.measureChildWithMargins(childView, widthMeasureSpec, 0, heightMeasureSpec, 0);
			width += childView.getMeasuredWidth();
			height += childView.getMeasuredHeight();
			++i;
		}
		width += (this.getPaddingLeft() + this.getPaddingRight());
		height += (this.getPaddingBottom() + this.getPaddingTop());
		this.setMeasuredDimension(this.resolveSize(width, widthMeasureSpec), this.resolveSize(
				height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The code relies on the inflated layout putting the icon first and the badge second; any
		// other order makes these casts fail.
		ImageView imageView = (ImageView) this.getChildAt(0);
		TextView textView = (TextView) this.getChildAt(1);
		// layout imageView in center
		float imageTopMargin = (this.getMeasuredHeight() - imageView.getMeasuredHeight()) / 2;
		float imageLeftMargin = (this.getMeasuredWidth() - imageView.getMeasuredWidth()) / 2;
		int imageLeft = (int) (imageLeftMargin);
		int imageTop = (int) (imageTopMargin);
		int imageRight = imageLeft + imageView.getMeasuredWidth();
		int imageBottom = imageTop + imageView.getMeasuredHeight();
		imageView.layout(imageLeft, imageTop, imageRight, imageBottom);
		// layout textView at upper right corner
		float textLeftMargin = (this.getMeasuredWidth() - imageView.getMeasuredWidth()) / 2;
		float textTopMargin = (this.getMeasuredHeight() - imageView.getMeasuredHeight()) / 2;
		// The 1dp nudge moves the badge left and down; at density 2 it is 2 px.
		int offsetInPixel = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
				this.getResources().getDisplayMetrics()));
		int imageRadius = imageView.getMeasuredWidth() / 2;
		// The badge centre is placed on the icon's circle at 45 degrees up-right. Example: parent
		// 60x60, icon 40x40 gives margins of 10 and a radius of 20, and 20/√2 ≈ 14.14. With a
		// 16x16 badge and a 2 px offset, left = 10+20+14.14-8-2 ≈ 34 and top = 10+20-14.14-8+2 ≈
		// 9.
		textLeftMargin = (float) (textLeftMargin + imageRadius + imageRadius / Math.pow(2, 0.5)
				- textView.getMeasuredWidth() / 2 - offsetInPixel);
		textTopMargin = (float) (textTopMargin + imageRadius - imageRadius / Math.pow(2, 0.5)
				- textView.getMeasuredHeight() / 2 + offsetInPixel);
		int textLeft = (int) (textLeftMargin);
		int textTop = (int) (textTopMargin);
		int textRight = textLeft + textView.getMeasuredWidth();
		int textBottom = textTop + textView.getMeasuredHeight();
		textView.layout(textLeft, textTop, textRight, textBottom);
	}

	/**
	 * Only the count view is affected; the icon stays visible.
	 */
	public void setBadgeVisibility(int badgeVisibility) {
		this.countView.setVisibility(badgeVisibility);
	}
}
