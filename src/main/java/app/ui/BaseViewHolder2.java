/*
 * Base list row that binds one item of type T at a given position.
 */
package app.ui;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder2<T> extends RecyclerView.ViewHolder {

    @Nullable
    ItemClickCallback listener;

    public abstract void bind(T data, int position);

    public BaseViewHolder2(View itemView) {
        super(itemView);
        // The click listener is set once, when the row is created, and is not set again on each
        // bind.
        itemView.setOnClickListener(new ItemClickListener2(this));
    }

    interface ItemClickCallback {
        void onItemClick(int position);
    }
}
