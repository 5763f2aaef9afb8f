/*
 * Abstract RecyclerView holder for PromotionItem subtypes. Its bind stores the given item in a
 * private field, so subclasses that override bind should call super to keep it stored.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ModelViewHolder<T extends PromotionItem> extends RecyclerView.ViewHolder {
    private PromotionItem model;

    public ModelViewHolder(final View view) {
        super(view);
    }

    public void bind(final T item) {
        this.model = item;
    }
}
