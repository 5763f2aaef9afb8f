/*
 * Gives each cart row a top offset equal to that row's getItemId in the fragment's items list,
 * with no offset above the first row.
 */
package app.ui;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final class ShoppingCartItemDecoration extends RecyclerView.ItemDecoration {

    private ShoppingCartFragment fragment;

    ShoppingCartItemDecoration(ShoppingCartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // A negative position means the view has no adapter position, and the rect is left
        // unchanged.
        if (childAdapterPosition >= 0) {
            int top;
            if (childAdapterPosition == 0) {
                top = 0;
            } else {
                top = this.fragment.items.get(parent.getChildAdapterPosition(view)).getItemId();
            }
            outRect.set(0, top, 0, 0);
        }
    }

}
