/*
 * Generic RecyclerView holder base whose subclasses fill their views from one item of type T in
 * bind, as SalePageViewHolder does.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class TypedViewHolder<T> extends RecyclerView.ViewHolder {
    public TypedViewHolder(final View view) {
        super(view);
    }

    public abstract void bind(final T item);
}
