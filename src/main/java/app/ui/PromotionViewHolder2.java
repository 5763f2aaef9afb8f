/*
 * Base RecyclerView holder whose subclasses fill their views from one list row in bind.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class PromotionViewHolder2<T> extends RecyclerView.ViewHolder {

    public abstract void bind(T data, int salePageCount);

    public PromotionViewHolder2(View itemView) {
        super(itemView);
    }
}
