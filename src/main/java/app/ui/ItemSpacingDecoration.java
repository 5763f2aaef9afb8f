/*
 * RecyclerView decoration that gives each item fixed side and bottom offsets from dimension
 * resources. The first item gets extra top spacing, and the last item uses the outer offset as its
 * bottom.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

  private int topSpacing = 0;
  /**
   * Set by the owner to the list size. The last item is the one at itemCount - 1, for example
   * position 9 of 10.
   */
  int itemCount = 0;

  @Override public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // While itemCount is 0, itemCount - 1 equals NO_POSITION (-1), so only a view without an
    // adapter position takes the last-item bottom.
    final int index = parent.getChildAdapterPosition(view);

    if (index == 0) {
      outRect.top = (int) (ShopApplication.getAppResources().getDimension(R.dimen.item_offset));
    }

    outRect.left = (int) (ShopApplication.getAppResources().getDimension(R.dimen.item_offset_half));
    outRect.right = (int) (ShopApplication.getAppResources().getDimension(R.dimen.item_spacing_decoration_dimen));
    outRect.bottom = (int) (ShopApplication.getAppResources().getDimension(R.dimen.item_inter_offset));

    if (index == itemCount - 1) {
      outRect.bottom = (int) (ShopApplication.getAppResources().getDimension(R.dimen.item_offset));
    }
  }
}
