/*
 * Row holder that sets its item view's height in pixels from a Counter's count on each bind, and
 * raises the row with a 2-pixel elevation.
 */
package app.ui;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

public class ItemHeightViewHolder extends BaseViewHolder2 {
    @Override
    public final void bind(Object item, int position) {
        Counter counter = (Counter) item;
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        // Without layout params the height is left unchanged.
        if (layoutParams != null) {
            layoutParams.height = counter.count;
            this.itemView.setLayoutParams(layoutParams);
        }
    }

    public ItemHeightViewHolder(View view) {
        super(view);
        ViewCompat.setElevation(view, 2.0f);
    }
}
