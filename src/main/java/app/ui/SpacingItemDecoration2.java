/*
 * Adds fixed spacing around RecyclerView items. The first item gets a taller top gap than the
 * rest, and every item gets the same left and right insets.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public final class SpacingItemDecoration2 extends RecyclerView.ItemDecoration {
	private int topFirstOffset;
	private int topOffset;
	private int leftOffset;
	private int rightOffset;

	public SpacingItemDecoration2(int topFirstOffset, int topOffset, int leftOffset, int rightOffset)
	{
		// Offsets come from fixed dp values, 16, 8, 0 and 16, converted with the app's display
		// metrics. At density 3.0 these become 48, 24, 0 and 48 px.
		int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, ShopApplication.getAppResources().getDisplayMetrics()));
		this.topFirstOffset = px;

		int px1 = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, ShopApplication.getAppResources().getDisplayMetrics()));
		this.topOffset = px1;

		int px2 = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, ShopApplication.getAppResources().getDisplayMetrics()));
		this.leftOffset = px2;

		int px3 = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, ShopApplication.getAppResources().getDisplayMetrics()));
		this.rightOffset = px3;
	}

	@Override
	public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
	{
		// Position 0 means the item's layout position, so the first row gets 16 dp of top space
		// and the others 8 dp.
		if(parent.getChildLayoutPosition(view) == 0){
			outRect.top = topFirstOffset;
		}
		else {
			outRect.top = topOffset;
		}
		outRect.left = leftOffset;
		outRect.right = rightOffset;
	}
}
