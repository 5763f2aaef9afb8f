/*
 * Row holder for a category entry. bind stores the NestedItem, shows the category's name and item
 * count, and installs a click listener that reports the item to the adapter listener.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.category.Category;

public final class CategoryViewHolder extends PromotionViewHolder2 {

    private final TextView nameView;
    private final TextView countView;

    /**
     * Replaced on each bind. CategoryClickListener reads it at click time, so a recycled row
     * reports its latest item.
     */
    NestedItem item;
    PromotionAdapter3.Listener listener;

    @Override
    public final void bind(Object item, int position) {

        this.item = (NestedItem) item;
        Category category = this.item.item.getCategory();

        nameView.setText(category.getName());
        itemView.getContext();
        countView.setText(String.format("共%d件商品", category.getCount()));
        // A new listener is set on every bind and replaces the one left from the row's previous
        // use.
        itemView.setOnClickListener(new CategoryClickListener(this));
    }

    public CategoryViewHolder(View itemView, PromotionAdapter3.Listener listener) {
        super(itemView);
        this.listener = listener;
        nameView = itemView.findViewById(R.id.title);
        countView = itemView.findViewById(R.id.desc);
    }
}
