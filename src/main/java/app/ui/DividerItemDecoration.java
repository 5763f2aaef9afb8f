/*
 * Draws a 1 dp light grey line under each visible RecyclerView child except the last, spanning the
 * parent's inner width between paddings, and reserves that height above every item.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

final class DividerItemDecoration extends RecyclerView.ItemDecoration
{
	private ApplicableActivityView provider;
	private ColorDrawable divider = new ColorDrawable(0xfff0f0f0);
	/**
	 * One dip converted with the app's display metrics and rounded, e.g. 3 px at density 3.0.
	 */
	private int dividerHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, ShopApplication
			.getAppResources().getDisplayMetrics()));

	DividerItemDecoration(ApplicableActivityView provider)
	{
		this.provider = provider;
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
	{
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();

		int childCount = parent.getChildCount();
		// Stops before the last child, so n children get n-1 lines.
		for (int i = 0; i < childCount - 1; i++)
		{
			View child = parent.getChildAt(i);

			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

			// The line starts below the child's bottom margin.
			int top = child.getBottom() + params.bottomMargin;
			int bottom = top + this.dividerHeight;

			divider.setBounds(left, top, right, bottom);
			divider.draw(c);
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
	{
		// Every item, the first included, is pushed down by one divider height; lines are drawn
		// under items, so the gap above the first stays blank.
		outRect.set(0, this.dividerHeight, 0, 0);
	}
}
